package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Carries one int count, which is zero unless set.
 */
public class ContentCount
{
  public int count;
}
