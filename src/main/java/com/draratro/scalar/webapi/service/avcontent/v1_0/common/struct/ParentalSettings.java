package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Pairs a target with a value string; both start null.
 */
public class ParentalSettings
{
  public String target;
  public String value;
}
