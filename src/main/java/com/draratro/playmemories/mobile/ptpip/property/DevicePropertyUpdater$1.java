/*
 * A Runnable that DevicePropertyGetter posts to the thread pool with a copy of the listener list
 * and the datasets parsed from one reply. Listeners are called in list order, and because the list
 * is a copy, listeners added or removed meanwhile do not change this pass.
 */
package com.draratro.playmemories.mobile.ptpip.property;

import java.util.LinkedHashMap;
import java.util.LinkedList;

// Delivers changed device properties to the listeners until the updater is torn down.
public final class DevicePropertyUpdater$1 implements Runnable {
    public final DevicePropertyUpdater updater;
    public final LinkedList devicePropInfoListeners;
    public final LinkedHashMap devicePropInfoDatasets;

    public DevicePropertyUpdater$1(final DevicePropertyUpdater updater, final LinkedList listeners, final LinkedHashMap datasets) {
        this.updater = updater;
        devicePropInfoListeners = listeners;
        devicePropInfoDatasets = datasets;
    }

    public final void run() {
        for(DevicePropertyUpdater.IDevicePropertyUpdaterListener listener : (LinkedList<DevicePropertyUpdater.IDevicePropertyUpdaterListener>)devicePropInfoListeners)
        {
            if(updater.mTearDown)
                break;
            listener.onDevicePropertyChanged(devicePropInfoDatasets);
        }
    }
}
