package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Defaults cnt to 50 and stIdx to 0, with source left null and type starting empty.
 */
public class ContentListSource
{
  public int cnt = 50;
  public int stIdx = 0;
  public String source;
  public String type = "";
}
