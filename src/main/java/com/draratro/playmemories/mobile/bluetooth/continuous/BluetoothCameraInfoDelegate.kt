/*
 * Forwards camera status and location-setting callbacks to registered listeners. The delegate
 * implements both listener interfaces, so a single source can report to it. Each event is passed
 * on, in registration order, to every listener in the matching list. Device, Wi-Fi, image
 * transfer, push transfer and remote control events go to cameraInfoListeners; area adjustment,
 * time correction and location transfer events go to cameraLocationInfoListeners.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo
import com.draratro.playmemories.mobile.btconnection.IBluetoothCameraInfoListener
import com.draratro.playmemories.mobile.btconnection.IBluetoothCameraLocationInfoListener
import com.draratro.playmemories.mobile.common.log.AdbLog

class BluetoothCameraInfoDelegate : IBluetoothCameraInfoListener, IBluetoothCameraLocationInfoListener {
    /**
     * This list is public and mutable, and nothing here adds to it, so callers fill it directly. A
     * listener added twice receives each event twice.
     */
    val cameraInfoListeners = ArrayList<IBluetoothCameraInfoListener>()
    val cameraLocationInfoListeners = ArrayList<IBluetoothCameraLocationInfoListener>()

    /**
     * Adds without checking for duplicates, and nothing in this class removes listeners, so a
     * listener stays until the list is changed from outside.
     */
    fun addLocationInfoListener(listener: IBluetoothCameraLocationInfoListener) {
        cameraLocationInfoListeners.add(listener)
    }

    override fun onAreaAdjustmentSettingUpdated(settingValue: Boolean) {
        AdbLog.trace()
        cameraLocationInfoListeners.forEach { it.onAreaAdjustmentSettingUpdated(settingValue) }
    }

    override fun onDeviceInfoUpdated(device: BluetoothCameraInfo.Device) {
        AdbLog.trace()
        cameraInfoListeners.forEach { it.onDeviceInfoUpdated(device) }
    }

    override fun onImageTransferAvailabilityUpdated(isAvailable: Boolean) {
        AdbLog.trace()
        cameraInfoListeners.forEach { it.onImageTransferAvailabilityUpdated(isAvailable) }
    }

    override fun onLocationTransferAvailabilityUpdated() {
        AdbLog.trace()
        cameraLocationInfoListeners.forEach { it.onLocationTransferAvailabilityUpdated() }
    }

    override fun onPushTransferNotificationUpdated(isPushTransferStarted: Boolean) {
        AdbLog.trace()
        cameraInfoListeners.forEach { it.onPushTransferNotificationUpdated(isPushTransferStarted) }
    }

    override fun onRemoteControlAvailabilityUpdated(isAvailable: Boolean) {
        AdbLog.trace()
        cameraInfoListeners.forEach { it.onRemoteControlAvailabilityUpdated(isAvailable) }
    }

    override fun onTimeCorrectionSettingUpdated(settingValue: Boolean) {
        AdbLog.trace()
        cameraLocationInfoListeners.forEach { it.onTimeCorrectionSettingUpdated(settingValue) }
    }

    override fun onWifiStatusUpdated(wifiStatus: BluetoothCameraInfo.WifiStatus) {
        AdbLog.trace()
        cameraInfoListeners.forEach { it.onWifiStatusUpdated(wifiStatus) }
    }
}
