/*
 * Bluetooth LE address that also records whether it is random or public, for example "X(LE/public
 * address)" for address X when mIsRandomDeviceAddress is false.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.param.bt;

public final class BluetoothDeviceAddressLE extends AbstractBluetoothDeviceAddress {
    public BluetoothDeviceAddressLE() {
    }

    @Override
    public final String toString() {
        return this.mDeviceAddress + "(LE/" + (this.mIsRandomDeviceAddress ? "random address" : "public address") + ")";
    }

    public boolean mIsRandomDeviceAddress;
}
