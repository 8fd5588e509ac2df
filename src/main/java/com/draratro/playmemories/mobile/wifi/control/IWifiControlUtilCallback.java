/*
 * Receives Wi-Fi control events: disconnects, errors for an ssid, old-to-new state changes and new
 * scan results.
 */
package com.draratro.playmemories.mobile.wifi.control;

public interface IWifiControlUtilCallback {
    void onCameraDisconnected(boolean disconnectedByUser);

    void onConnectionError(String ssid, EnumWifiControlErrorType enumWifiControlErrorType);

    void onConnectionStatusChanged(EnumWifiControlState oldState, EnumWifiControlState newState, String ssid);

    void onScanResultAvailable();
}
