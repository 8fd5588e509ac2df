/*
 * Pairs the current mode with an array of candidate modes; both start null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class ClosedCaptionModeInfo
{
  public String[] candidateMode;
  public String mode;
}
