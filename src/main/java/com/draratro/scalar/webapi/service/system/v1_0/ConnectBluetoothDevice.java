/*
 * Service operation that passes a BluetoothDeviceInfo struct and a ConnectBluetoothDeviceCallback,
 * whose returnCb takes no arguments; the call returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothDeviceInfo;

public abstract interface ConnectBluetoothDevice extends Service
{
  public abstract int connectBluetoothDevice(BluetoothDeviceInfo deviceInfo, ConnectBluetoothDeviceCallback callback);
}
