package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Describes one input by uri, title, label and icon, plus a connection flag that defaults to
 * false.
 */
public class ExternalInput
{
  public boolean connection;
  public String icon;
  public String label;
  public String title;
  public String uri;
}
