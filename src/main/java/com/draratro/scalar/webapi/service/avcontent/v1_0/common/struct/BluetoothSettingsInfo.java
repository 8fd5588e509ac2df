/*
 * Carries a target's current value, its titles and type, and a candidate array; currentValue,
 * target and candidate start null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class BluetoothSettingsInfo
{
  public String currentValue;
  public String target;
  public String deviceUIInfo = "";
  public String title = "";
  public String titleTextID = "";
  public String type = "";
  public boolean isAvailable = true;
  public BluetoothSettingsCandidate[] candidate = null;
}
