/*
 * Classic Bluetooth address whose text form is the address followed by "(classic)"; an unset
 * address prints as "null(classic)".
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.param.bt;

public final class BluetoothDeviceAddressClassic extends AbstractBluetoothDeviceAddress {
    public BluetoothDeviceAddressClassic() {
    }

    @Override
    public final String toString() {
        return this.mDeviceAddress + "(classic)";
    }
}
