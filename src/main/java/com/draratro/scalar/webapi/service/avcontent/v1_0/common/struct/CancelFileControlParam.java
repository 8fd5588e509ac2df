/*
 * Carries the fileControlID string, defaulting to empty rather than null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class CancelFileControlParam
{
  public String fileControlID = "";
}
