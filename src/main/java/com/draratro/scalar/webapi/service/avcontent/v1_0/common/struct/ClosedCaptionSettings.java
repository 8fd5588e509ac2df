/*
 * Pairs a target with a value string; neither field has a default, so both start null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class ClosedCaptionSettings
{
  public String target;
  public String value;
}
