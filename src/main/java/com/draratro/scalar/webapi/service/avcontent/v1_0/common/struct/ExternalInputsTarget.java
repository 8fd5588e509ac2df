package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Names a single target string that starts empty, not null.
 */
public class ExternalInputsTarget
{
  public String target = "";
}
