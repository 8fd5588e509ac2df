package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Pairs a function name with an isAvailable flag that defaults to false.
 */
public class FunctionInfo
{
  public boolean isAvailable;
  public String function;
}
