package com.draratro.playmemories.mobile.btconnection;

import java.util.ArrayList;

/**
 * Tells the store's listeners, on the UI thread, of a value the caller has stored. Wi-Fi status.
 */
public final class BluetoothCameraInfoStore$2 implements Runnable {
    public final BluetoothCameraInfoStore mStore;
    public final BluetoothCameraInfo.WifiStatus mValue;

    public BluetoothCameraInfoStore$2(final BluetoothCameraInfoStore store, final BluetoothCameraInfo.WifiStatus value) {
        mStore = store;
        mValue = value;
    }

    @Override
    public final void run() {
        for (final IBluetoothCameraInfoListener listener : new ArrayList<>(mStore.mListeners)) {
            listener.onWifiStatusUpdated(mValue);
        }
    }
}
