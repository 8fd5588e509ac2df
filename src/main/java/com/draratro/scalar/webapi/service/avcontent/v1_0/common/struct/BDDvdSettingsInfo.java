/*
 * Describes one setting target with its current value, display text and candidate array; candidate
 * starts null, not as an empty array.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class BDDvdSettingsInfo
{
  public String currentValue;
  public String target;
  public String deviceUIInfo = "";
  public String title = "";
  public String titleTextID = "";
  public String type = "";
  public boolean isAvailable = true;
  public BDDvdSettingsCandidate[] candidate = null;
}
