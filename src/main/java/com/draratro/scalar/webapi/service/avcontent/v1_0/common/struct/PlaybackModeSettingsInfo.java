package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Holds a target's current value, titles, type and candidates, and adds a uri that starts empty;
 * currentValue, target and candidate start null, and isAvailable starts true.
 */
public class PlaybackModeSettingsInfo
{
  public String currentValue;
  public String target;
  public String uri = "";
  public String deviceUIInfo = "";
  public String title = "";
  public String titleTextID = "";
  public String type = "";
  public boolean isAvailable = true;
  public PlaybackModeSettingsCandidate[] candidate = null;
}
