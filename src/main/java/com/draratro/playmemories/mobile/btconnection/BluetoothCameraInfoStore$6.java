package com.draratro.playmemories.mobile.btconnection;

import java.util.ArrayList;

/**
 * Tells the store's listeners, on the UI thread, of a value the caller has stored. The camera asks for the location.
 */
public final class BluetoothCameraInfoStore$6 implements Runnable {
    public final BluetoothCameraInfoStore mStore;

    public BluetoothCameraInfoStore$6(final BluetoothCameraInfoStore store) {
        mStore = store;
    }

    @Override
    public final void run() {
        for (final IBluetoothCameraLocationInfoListener listener : new ArrayList<>(mStore.mLocationListeners)) {
            listener.onLocationTransferAvailabilityUpdated();
        }
    }
}
