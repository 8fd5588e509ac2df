/*
 * Holds a single mode string, which is null until assigned.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class ClosedCaptionMode
{
  public String mode;
}
