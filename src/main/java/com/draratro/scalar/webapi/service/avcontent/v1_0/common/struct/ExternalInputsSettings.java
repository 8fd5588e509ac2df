package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Pairs a target with a value string, both null until assigned.
 */
public class ExternalInputsSettings
{
  public String target;
  public String value;
}
