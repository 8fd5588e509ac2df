/*
 * Receives scan results as a whole device list, or notice that Bluetooth is disabled.
 */
package com.draratro.playmemories.mobile.btconnection;

import java.util.ArrayList;

public interface IBluetoothLeScannerCallback {
    void onBluetoothDisabled();

    void onDeviceListUpdated(ArrayList<BluetoothLeDevice> arrayList);
}
