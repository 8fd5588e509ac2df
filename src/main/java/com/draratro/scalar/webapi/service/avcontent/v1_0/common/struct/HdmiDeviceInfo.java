package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Describes one device: port defaults to -1, the name and product code to empty, and uri to null.
 */
public class HdmiDeviceInfo
{
  public String manufactureName = "";
  public int port = -1;
  public String productCode = "";
  public String uri;
}
