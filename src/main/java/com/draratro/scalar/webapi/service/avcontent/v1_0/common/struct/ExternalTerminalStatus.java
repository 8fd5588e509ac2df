package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Keeps part of the terminal fields: active and label start empty, while connection and uri start
 * null.
 */
public class ExternalTerminalStatus
{
  public String active = "";
  public String connection;
  public String label = "";
  public String uri;
}
