/*
 * Holds an array of target and value pairs, which starts null until assigned.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class BDDvdSettingsValue
{
  public BDDvdSettings[] settings;
}
