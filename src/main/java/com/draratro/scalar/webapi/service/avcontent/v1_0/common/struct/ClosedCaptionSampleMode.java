/*
 * Holds one mode string that starts null, the same shape as ClosedCaptionMode.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class ClosedCaptionSampleMode
{
  public String mode;
}
