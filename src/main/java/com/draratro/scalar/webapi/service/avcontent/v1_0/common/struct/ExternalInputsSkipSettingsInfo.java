package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Carries one target's current value, titles, type and candidate array; currentValue, target and
 * candidate start null, and isAvailable starts true.
 */
public class ExternalInputsSkipSettingsInfo
{
  public String currentValue;
  public String target;
  public String deviceUIInfo = "";
  public String title = "";
  public String titleTextID = "";
  public String type = "";
  public boolean isAvailable = true;
  public ExternalInputsSkipSettingsCandidate[] candidate = null;
}
