/*
 * Pairs a target name with a value string; both fields start null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class BDDvdSettings
{
  public String target;
  public String value;
}
