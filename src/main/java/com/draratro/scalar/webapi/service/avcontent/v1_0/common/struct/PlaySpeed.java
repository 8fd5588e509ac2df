package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Carries a single int step, which is zero unless assigned.
 */
public class PlaySpeed
{
  public int step;
}
