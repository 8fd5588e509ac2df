package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Pairs a uri with an isProtected flag that defaults to false.
 */
public class DeleteProtection
{
  public boolean isProtected;
  public String uri;
}
