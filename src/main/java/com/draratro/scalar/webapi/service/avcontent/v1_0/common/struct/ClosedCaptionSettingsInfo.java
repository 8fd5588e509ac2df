/*
 * Holds one target's current value, display strings and candidate array; currentValue, target and
 * candidate start null, while the other strings start empty and isAvailable starts true.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class ClosedCaptionSettingsInfo
{
  public String currentValue;
  public String target;
  public String deviceUIInfo = "";
  public String title = "";
  public String titleTextID = "";
  public String type = "";
  public boolean isAvailable = true;
  public ClosedCaptionSettingsCandidate[] candidate = null;
}
