package com.draratro.playmemories.mobile.btconnection;

import java.util.ArrayList;

/**
 * Tells the store's listeners, on the UI thread, of a value the caller has stored. Device info.
 */
public final class BluetoothCameraInfoStore$1 implements Runnable {
    public final BluetoothCameraInfoStore mStore;
    public final BluetoothCameraInfo.Device mValue;

    public BluetoothCameraInfoStore$1(final BluetoothCameraInfoStore store, final BluetoothCameraInfo.Device value) {
        mStore = store;
        mValue = value;
    }

    @Override
    public final void run() {
        for (final IBluetoothCameraInfoListener listener : new ArrayList<>(mStore.mListeners)) {
            listener.onDeviceInfoUpdated(mValue);
        }
    }
}
