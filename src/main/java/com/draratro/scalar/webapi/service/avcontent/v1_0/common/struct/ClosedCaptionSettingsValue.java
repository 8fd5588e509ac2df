/*
 * Wraps an array of target and value pairs that starts null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class ClosedCaptionSettingsValue
{
  public ClosedCaptionSettings[] settings;
}
