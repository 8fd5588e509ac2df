/*
 * Holds a camera's current Bluetooth remote power mode together with the modes it offers. The
 * values come either from the camera's strings or as ready-made enum values. The second
 * constructor stores the caller's array reference, so later writes to that array show up here.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.bt;

public final class BluetoothRemotePowerMode {
    public final EnumBluetoothRemotePowerMode mCurrentBluetoothRemotePowerMode;

    public final EnumBluetoothRemotePowerMode[] mAvailableBluetoothRemotePowerMode;

    public BluetoothRemotePowerMode(String current, String[] available) {
        this.mCurrentBluetoothRemotePowerMode = EnumBluetoothRemotePowerMode.parse(current);
        // The result array keeps the input's length and order, so available[i] lands in slot i; an
        // empty input gives an empty array.
        this.mAvailableBluetoothRemotePowerMode = new EnumBluetoothRemotePowerMode[available.length];
        for (int i = 0; i < available.length; i++) {
            this.mAvailableBluetoothRemotePowerMode[i] = EnumBluetoothRemotePowerMode.parse(available[i]);
        }
    }

    public BluetoothRemotePowerMode(EnumBluetoothRemotePowerMode current, EnumBluetoothRemotePowerMode[] available) {
        this.mCurrentBluetoothRemotePowerMode = current;
        this.mAvailableBluetoothRemotePowerMode = available;
    }
}
