/*
 * Base class for Bluetooth address holders, with a public, mutable address string that no
 * constructor sets.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.param.bt;

public class AbstractBluetoothDeviceAddress {
    public String mDeviceAddress;
}
