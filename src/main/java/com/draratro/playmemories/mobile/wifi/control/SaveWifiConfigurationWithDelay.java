package com.draratro.playmemories.mobile.wifi.control;

import com.draratro.playmemories.mobile.common.log.AdbLog;

/**
 * Keeps the SSID and password; its callback saves them once the camera disconnects.
 */
public final class SaveWifiConfigurationWithDelay {
    final String mSsid;
    final String mPassword;
    public SaveWifiConfigurationWithDelay(final String ssid, final String password) {
        AdbLog.trace$1b4f7664();
        this.mSsid = ssid;
        this.mPassword = password;
        WifiControlUtil.getInstance().registerCallback(new SaveWifiConfigurationWithDelayCallback(this));
    }
}
