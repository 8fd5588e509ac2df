package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Wraps one uri string, null until assigned.
 */
public class ContentURI
{
  public String uri;
}
