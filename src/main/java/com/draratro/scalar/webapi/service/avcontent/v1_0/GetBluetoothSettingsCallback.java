/*
 * Callback for getBluetoothSettings; returnCb receives an array of BluetoothSettingsInfo, so
 * several settings arrive in one call.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.BluetoothSettingsInfo;

public abstract interface GetBluetoothSettingsCallback extends Callbacks
{
  public abstract void returnCb(BluetoothSettingsInfo[] bluetoothSettingsInfos);
}
