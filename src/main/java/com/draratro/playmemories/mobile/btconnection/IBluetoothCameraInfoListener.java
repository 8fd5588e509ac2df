/*
 * Listener for camera state reported over Bluetooth: device info, Wi-Fi status, and flags for
 * image transfer, push notification and remote control.
 */
package com.draratro.playmemories.mobile.btconnection;

import androidx.annotation.NonNull;

public interface IBluetoothCameraInfoListener
{
    void onDeviceInfoUpdated(@NonNull final BluetoothCameraInfo.Device bluetoothCameraInfo$Device);

    void onImageTransferAvailabilityUpdated(final boolean isAvailable);

    void onPushTransferNotificationUpdated(final boolean isEnabled);

    void onRemoteControlAvailabilityUpdated(final boolean isAvailable);

    void onWifiStatusUpdated(@NonNull final BluetoothCameraInfo.WifiStatus bluetoothCameraInfo$WifiStatus);
}
