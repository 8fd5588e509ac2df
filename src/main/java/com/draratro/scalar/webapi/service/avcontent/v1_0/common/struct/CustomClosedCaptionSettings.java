package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Holds ten caption style fields for background, character, edge and window, as strings that each
 * default to empty rather than null.
 */
public class CustomClosedCaptionSettings
{
  public String backgroundColor = "";
  public String backgroundOpacity = "";
  public String characterColor = "";
  public String characterOpacity = "";
  public String characterSize = "";
  public String characterStyle = "";
  public String edgeColor = "";
  public String edgeType = "";
  public String windowColor = "";
  public String windowOpacity = "";
}
