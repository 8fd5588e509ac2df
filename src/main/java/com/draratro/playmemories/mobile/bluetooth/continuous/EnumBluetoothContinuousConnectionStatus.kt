/*
 * Enumerates continuous Bluetooth connection statuses, from Inactive and Paused through searching
 * and connecting to running.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

public enum class EnumBluetoothContinuousConnectionStatus {
    Inactive,
    Paused,
    BtNeedTurnOn,
    SearchingForConfiguredCamera,
    ConfiguredCameraNotRegistered,
    Connecting,
    Retrying,
    ConfiguredCameraConnectedAndRunning
}
