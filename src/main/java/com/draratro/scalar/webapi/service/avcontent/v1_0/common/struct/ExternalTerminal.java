package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Describes one terminal: uri, title and connection start null, outputs is a null array, and
 * active, iconUrl, label and meta start empty.
 */
public class ExternalTerminal
{
  public String active = "";
  public String connection;
  public String iconUrl = "";
  public String label = "";
  public String meta = "";
  public String[] outputs = null;
  public String title;
  public String uri;
}
