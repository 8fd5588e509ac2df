package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Pairs a uri, explicitly null by default, with a target that starts empty.
 */
public class PlaybackModeTarget
{
  public String uri = null;
  public String target = "";
}
