/*
 * Declares getBluetoothSettings, which takes a BluetoothTarget to select settings plus a callback
 * receiving BluetoothSettingsInfo entries, and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.BluetoothTarget;

public abstract interface GetBluetoothSettings extends Service
{
  public abstract int getBluetoothSettings(BluetoothTarget bluetoothTarget, GetBluetoothSettingsCallback getBluetoothSettingsCallback);
}
