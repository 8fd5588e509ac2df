/*
 * Does the same job as the SomcWifiManager callback, but for the P2P side. It sets or clears
 * WifiManagerUtil's SomcWifiP2pManager as its client connects or disconnects, and calls
 * onInitialized once both Somc managers are non-null.
 */
package com.draratro.playmemories.mobile.wifi;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.velnenor.wifi.SomcWifiApiClient;
import com.velnenor.wifi.p2p.SomcWifiP2pManager;

public final class SomcWifiP2pManagerConnectionCallback implements SomcWifiApiClient.ConnectionCallbacks {
    final WifiManagerUtil wifiManagerUtil;
    final WifiManagerUtil.IWifiManagerUtilCallback callback;
    public SomcWifiP2pManagerConnectionCallback(final WifiManagerUtil wifiManagerUtil, final WifiManagerUtil.IWifiManagerUtilCallback callback) {
        this.wifiManagerUtil = wifiManagerUtil;
        this.callback = callback;
    }
    @Override public void onDisconnected(final String name) {
        AdbLog.trace$1b4f7664();
        // Nothing else is reset here. A later reconnect while the other manager is still held
        // therefore calls onInitialized a second time.
        this.wifiManagerUtil.mSomcWifiP2pManager = null;
    }
    @Override public void onConnected(final String name, final Object service) {
        AdbLog.trace$1b4f7664();
        this.wifiManagerUtil.mSomcWifiP2pManager = (SomcWifiP2pManager)service;
        // If P2P connects first, this check fails and onInitialized waits for the SomcWifiManager
        // connect.
        if (this.wifiManagerUtil.mSomcWifiManager != null && this.wifiManagerUtil.mSomcWifiP2pManager != null) {
            this.callback.onInitialized();
        }
    }
}
