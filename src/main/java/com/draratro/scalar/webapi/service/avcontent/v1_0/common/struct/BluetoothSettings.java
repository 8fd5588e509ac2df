/*
 * Pairs a target with the value to give it; both strings start null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class BluetoothSettings
{
  public String target;
  public String value;
}
