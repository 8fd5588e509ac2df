/*
 * A Runnable that DevicePropertyGetter posts when the property request fails, carrying a copy of
 * the listener list and the response code. Listeners are called in order, the teardown flag is
 * read before each call, and later changes to the live list do not affect this pass.
 */
package com.draratro.playmemories.mobile.ptpip.property;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;

import java.util.LinkedList;

// Reports a failed property acquisition to the listeners until the updater is torn down.
public final class DevicePropertyUpdater$2 implements Runnable {
    public final DevicePropertyUpdater updater;
    public final LinkedList devicePropInfoListeners;
    public final EnumResponseCode responseCode;

    public DevicePropertyUpdater$2(final DevicePropertyUpdater updater, final LinkedList listeners,
            final EnumResponseCode responseCode) {
        this.updater = updater;
        devicePropInfoListeners = listeners;
        this.responseCode = responseCode;
    }

    public final void run() {
        for(DevicePropertyUpdater.IDevicePropertyUpdaterListener listener : (LinkedList<DevicePropertyUpdater.IDevicePropertyUpdaterListener>)devicePropInfoListeners)
        {
            if(updater.mTearDown)
                break;
            listener.onDevicePropertyAcquisitionFailed(responseCode);
        }
    }
}
