package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Pairs one dst string with an array of src strings, both null until set.
 */
public class MoveContentParam
{
  public String dst;
  public String[] src;
}
