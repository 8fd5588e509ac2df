package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Names a source, null by default, alongside a type string that starts empty.
 */
public class ContentCountSource
{
  public String source;
  public String type = "";
}
