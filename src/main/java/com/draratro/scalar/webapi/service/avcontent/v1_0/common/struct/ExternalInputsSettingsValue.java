package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Holds an array of target and value pairs, which is null until assigned.
 */
public class ExternalInputsSettingsValue
{
  public ExternalInputsSettings[] settings;
}
