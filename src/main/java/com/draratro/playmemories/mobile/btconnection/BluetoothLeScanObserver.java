/*
 * Holds one process-wide list of scan listeners, reached through a single static instance.
 */
package com.draratro.playmemories.mobile.btconnection;

import java.util.ArrayList;

public final class BluetoothLeScanObserver {
    public static final BluetoothLeScanObserver SINGLETON_INSTANCE = new BluetoothLeScanObserver();
    public final ArrayList<IBluetoothLeScanListener> mListeners = new ArrayList<>();
}
