package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Pairs each of ten caption style values with a candidate array of matching name; unlike
 * CustomClosedCaptionSettings, nothing has a default, so all twenty fields start null.
 */
public class CustomClosedCaptionSettingsInfo
{
  public String backgroundColor;
  public String backgroundOpacity;
  public String characterColor;
  public String characterOpacity;
  public String characterSize;
  public String characterStyle;
  public String edgeColor;
  public String edgeType;
  public String windowColor;
  public String windowOpacity;
  /**
   * The candidate arrays follow the same order as the current values above, with one array for
   * each style field.
   */
  public String[] candidateBackgroundColor;
  public String[] candidateBackgroundOpacity;
  public String[] candidateCharacterColor;
  public String[] candidateCharacterOpacity;
  public String[] candidateCharacterSize;
  public String[] candidateCharacterStyle;
  public String[] candidateEdgeColor;
  public String[] candidateEdgeType;
  public String[] candidateWindowColor;
  public String[] candidateWindowOpacity;
}
