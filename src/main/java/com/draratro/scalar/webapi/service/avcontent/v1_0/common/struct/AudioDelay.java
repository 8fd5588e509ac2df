/*
 * Carries a single int delay in milliseconds, which is zero unless assigned.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class AudioDelay
{
  public int delayMsec;
}
