/*
 * Keeps one camera's last reported settings in nullable fields, with two listener lists: one for
 * general camera info and one for location settings. Each setter here stores the value first and
 * then calls the matching list's listeners directly on the caller's thread. It iterates over a
 * copy, so a listener may add or remove listeners during the call.
 */
package com.draratro.playmemories.mobile.btconnection;

import java.util.ArrayList;

/**
 * The latest camera information of one state machine, null while unknown, and the listeners told
 * of each change. The machine clears the values when its last command ends.
 */
public final class BluetoothCameraInfoStore {
    public BluetoothCameraInfo.Device mDeviceInfo;

    public BluetoothCameraInfo.WifiStatus mWifiStatus;

    public Boolean mImageTransferAvailable;

    public Boolean mRemoteControlAvailable;

    public Boolean mPushTransferNotificationReady;

    public Boolean mTimeCorrectionSetting;

    public Boolean mAreaAdjustmentSetting;

    public final ArrayList<IBluetoothCameraInfoListener> mListeners = new ArrayList<>();

    public final ArrayList<IBluetoothCameraLocationInfoListener> mLocationListeners = new ArrayList<>();

    public final void addCameraInfoListener(final IBluetoothCameraInfoListener listener) {
        // Registering the same listener twice keeps one entry, so each is called once per change;
        // removing a listener that is not registered does nothing.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public final void removeCameraInfoListener(final IBluetoothCameraInfoListener listener) {
        mListeners.remove(listener);
    }

    public final void addLocationInfoListener(final IBluetoothCameraLocationInfoListener listener) {
        if (!mLocationListeners.contains(listener)) {
            mLocationListeners.add(listener);
        }
    }

    public final void removeLocationInfoListener(final IBluetoothCameraLocationInfoListener listener) {
        mLocationListeners.remove(listener);
    }

    public final void setPushTransferNotificationReady(final boolean ready) {
        mPushTransferNotificationReady = ready;
        for (final IBluetoothCameraInfoListener listener : new ArrayList<>(mListeners)) {
            listener.onPushTransferNotificationUpdated(ready);
        }
    }

    public final void setTimeCorrectionSetting(final boolean setting) {
        mTimeCorrectionSetting = setting;
        // Time correction and area adjustment go only to the location listeners, and push
        // readiness only to the general ones.
        for (final IBluetoothCameraLocationInfoListener listener : new ArrayList<>(mLocationListeners)) {
            listener.onTimeCorrectionSettingUpdated(setting);
        }
    }

    public final void setAreaAdjustmentSetting(final boolean setting) {
        mAreaAdjustmentSetting = setting;
        for (final IBluetoothCameraLocationInfoListener listener : new ArrayList<>(mLocationListeners)) {
            listener.onAreaAdjustmentSettingUpdated(setting);
        }
    }
}
