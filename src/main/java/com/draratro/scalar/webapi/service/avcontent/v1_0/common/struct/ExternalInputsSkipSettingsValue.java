package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Wraps an array of target and value pairs that starts null.
 */
public class ExternalInputsSkipSettingsValue
{
  public ExternalInputsSkipSettings[] settings;
}
