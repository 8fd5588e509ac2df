/*
 * Listener for the scan utilities, told when the adapter turns off and handed a fresh copy of the
 * matching device list on each update.
 */
package com.draratro.playmemories.mobile.bluetooth.control;

import com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice;

import java.util.ArrayList;

public abstract interface IBluetoothScanUtilCallback {
    public abstract void onBluetoothDisabled();

    public abstract void onDeviceListUpdated(ArrayList<BluetoothLeDevice> arraylist);
}
