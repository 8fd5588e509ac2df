/*
 * Background task that writes the SSID and password kept by the delay object into the saved Wi-Fi
 * configuration, then disables that SSID. It reads both values through its callback at run time.
 */
package com.draratro.playmemories.mobile.wifi.control;

import com.draratro.playmemories.mobile.wifi.WifiLegacyUtil;

final class SaveWifiConfigurationRunnable implements Runnable {
    @Override public final void run() {
        WifiLegacyUtil.updateWifiConfiguration(
                this.callback.delay.mSsid, this.callback.delay.mPassword);
        WifiLegacyUtil.disableSsid(
                this.callback.delay.mSsid);
    }
    final SaveWifiConfigurationWithDelayCallback callback;
    SaveWifiConfigurationRunnable(final SaveWifiConfigurationWithDelayCallback callback) {
        this.callback = callback;
    }
}
