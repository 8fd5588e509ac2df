package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Holds one target string, defaulting to empty rather than null.
 */
public class ExternalInputsSkipTarget
{
  public String target = "";
}
