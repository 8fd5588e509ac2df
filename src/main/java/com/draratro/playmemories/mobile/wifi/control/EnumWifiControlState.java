package com.draratro.playmemories.mobile.wifi.control;

public enum EnumWifiControlState {
    NotInitialized,
    Inactive,
    Idle,
    SearchingTouchedCamera,
    Connecting,
    Connected,
    Disconnecting,
    Unauthenticated,
    AuthenticationError,
    TetheringEnabled,
    /** Joined over Wi-Fi Direct; the discovery starts as on Connected. */
    DirectConnected,
    SearchingPreviousCamera;

    /**
     * True only for Connected; Connecting, Disconnecting and TetheringEnabled all return false.
     */
    public final boolean isConnected() {
        if (this == Connected) {
            return true;
        }
        return false;
    }
}
