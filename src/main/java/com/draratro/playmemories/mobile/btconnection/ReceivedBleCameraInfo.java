package com.draratro.playmemories.mobile.btconnection;

/**
 * The Wi-Fi access point a camera hands over by BLE. The BSSID is null when the camera did not
 * send one.
 */
public class ReceivedBleCameraInfo {
    public final String mSsid;

    public final String mPassword;

    public String mBssid;

    public ReceivedBleCameraInfo(final String ssid, final String password) {
        mSsid = ssid;
        mPassword = password;
    }

    public ReceivedBleCameraInfo(final String ssid, final String password, final String bssid) {
        this(ssid, password);
        mBssid = bssid;
    }
}
