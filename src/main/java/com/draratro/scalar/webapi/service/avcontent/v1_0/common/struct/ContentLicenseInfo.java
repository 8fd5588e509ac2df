package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Gives license details for one file: the two validation flags and encrypted start false, while
 * fileName, both dates and uri start null.
 */
public class ContentLicenseInfo
{
  public String fileName;
  public boolean vodLicenseValidation;
  public boolean estLicenseValidation;
  public String acquirableDate;
  public String expirationDate;
  public boolean encrypted;
  public String uri;
}
