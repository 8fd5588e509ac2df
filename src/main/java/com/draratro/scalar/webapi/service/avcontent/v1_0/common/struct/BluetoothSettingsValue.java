/*
 * Wraps an array of target and value pairs; the array is null until set.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class BluetoothSettingsValue
{
  public BluetoothSettings[] settings;
}
