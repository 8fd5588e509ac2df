package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Lists FunctionInfo entries for a uri and an output; the array starts null and both strings start
 * empty.
 */
public class PlaybackFunction
{
  public FunctionInfo[] functions;
  public String output = "";
  public String uri = "";
}
