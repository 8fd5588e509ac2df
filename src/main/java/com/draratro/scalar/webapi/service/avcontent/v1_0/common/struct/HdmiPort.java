package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Wraps a single uri string, which is null until assigned.
 */
public class HdmiPort
{
  public String uri;
}
