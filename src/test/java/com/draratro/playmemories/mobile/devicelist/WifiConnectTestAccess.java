package com.draratro.playmemories.mobile.devicelist;

import android.content.Intent;

/** The Wi-Fi connection steps, for the remote-shooting test that starts from a connected camera. */
public final class WifiConnectTestAccess {
    private WifiConnectTestAccess() {
    }

    public static WiFiActivity connectByPassword(final String password) throws InterruptedException {
        return WifiConnectTest.connectByPassword(password);
    }

    public static Intent acceptCameraFunction(final WiFiActivity activity) throws InterruptedException {
        return WifiConnectTest.acceptCameraFunction(activity);
    }
}
