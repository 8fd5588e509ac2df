package com.draratro.playmemories.mobile.wifi.control;

/**
 * Receives Wi-Fi control events: disconnection, errors, state changes and scan results.
 */
public interface IWifiControlUtilCallback {
    void onCameraDisconnected(boolean z);

    void onConnectionError(String str, EnumWifiControlErrorType enumWifiControlErrorType);

    void onConnectionStatusChanged(EnumWifiControlState enumWifiControlState, EnumWifiControlState enumWifiControlState2, String str);

    void onScanResultAvailable();
}
