/*
 * Callbacks contract whose returnCb takes no arguments, so replies carry no data.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public abstract interface ConnectBluetoothDeviceCallback extends Callbacks
{
  public abstract void returnCb();
}
