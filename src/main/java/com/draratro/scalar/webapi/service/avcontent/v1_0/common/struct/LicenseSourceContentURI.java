package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Holds an array of uri strings rather than a single one; the array starts null.
 */
public class LicenseSourceContentURI
{
  public String[] uri;
}
