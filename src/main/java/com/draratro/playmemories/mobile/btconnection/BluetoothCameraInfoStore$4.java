package com.draratro.playmemories.mobile.btconnection;

import java.util.ArrayList;

/**
 * Tells the store's listeners, on the UI thread, of a value the caller has stored. Remote control availability.
 */
public final class BluetoothCameraInfoStore$4 implements Runnable {
    public final BluetoothCameraInfoStore mStore;
    public final boolean mValue;

    public BluetoothCameraInfoStore$4(final BluetoothCameraInfoStore store, final boolean value) {
        mStore = store;
        mValue = value;
    }

    @Override
    public final void run() {
        for (final IBluetoothCameraInfoListener listener : new ArrayList<>(mStore.mListeners)) {
            listener.onRemoteControlAvailabilityUpdated(mValue);
        }
    }
}
