package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Wraps one channel string that starts null.
 */
public class PlayTvContent
{
  public String channel;
}
