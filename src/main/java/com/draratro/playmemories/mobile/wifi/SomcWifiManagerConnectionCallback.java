/*
 * Mirrors a SomcWifiApiClient's connect and disconnect events into the shared WifiManagerUtil. A
 * connect stores the delivered service as the SomcWifiManager, and a disconnect clears it. The
 * caller's onInitialized runs only when the P2P manager is also held, so whichever of the two
 * callbacks connects last fires it.
 */
package com.draratro.playmemories.mobile.wifi;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.velnenor.wifi.SomcWifiApiClient;
import com.velnenor.wifi.SomcWifiManager;

public final class SomcWifiManagerConnectionCallback implements SomcWifiApiClient.ConnectionCallbacks {
    final WifiManagerUtil wifiManagerUtil;
    final WifiManagerUtil.IWifiManagerUtilCallback callback;
    public SomcWifiManagerConnectionCallback(final WifiManagerUtil wifiManagerUtil, final WifiManagerUtil.IWifiManagerUtilCallback callback) {
        this.wifiManagerUtil = wifiManagerUtil;
        this.callback = callback;
    }
    @Override public void onDisconnected(final String name) {
        AdbLog.trace$1b4f7664();
        this.wifiManagerUtil.mSomcWifiManager = null;
    }
    @Override public void onConnected(final String name, final Object service) {
        AdbLog.trace$1b4f7664();
        // The cast throws ClassCastException for any other service type. A null service leaves the
        // field null and skips onInitialized.
        this.wifiManagerUtil.mSomcWifiManager = (SomcWifiManager)service;
        if (this.wifiManagerUtil.mSomcWifiManager != null && this.wifiManagerUtil.mSomcWifiP2pManager != null) {
            this.callback.onInitialized();
        }
    }
}
