package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Describes one candidate: max, min and step default to -1, title, titleTextID and value to empty,
 * and isAvailable to true.
 */
public class ExternalInputsSkipSettingsCandidate
{
  public double max = -1.0D;
  public double min = -1.0D;
  public double step = -1.0D;
  public String title = "";
  public String titleTextID = "";
  public String value = "";
  public boolean isAvailable = true;
}
