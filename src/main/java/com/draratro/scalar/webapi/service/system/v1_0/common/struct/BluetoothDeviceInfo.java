/*
 * Holds one Bluetooth device's bdAddr, which starts as an empty string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class BluetoothDeviceInfo {
    public String bdAddr;

    public BluetoothDeviceInfo() {
        this.bdAddr = "";
    }
}
