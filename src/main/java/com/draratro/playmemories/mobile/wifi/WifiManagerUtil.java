/*
 * Holds, as one process-wide instance, the platform WifiManager and WifiP2pManager plus the two
 * Somc managers that the connection callbacks fill in. The WifiManager is fetched at construction.
 * The P2P manager and its channel are set only when initializeWifiP2pManager runs and
 * WifiDirectUtil reports the API available. The Somc getters expect their callbacks to have
 * connected first and hit an assertion otherwise. Setting mIsDestroyed stops the channel from
 * re-creating itself after a disconnect.
 */
package com.draratro.playmemories.mobile.wifi;

import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.velnenor.wifi.SomcWifiApiClient;
import com.velnenor.wifi.SomcWifiManager;
import com.velnenor.wifi.p2p.SomcWifiP2pManager;

public final class WifiManagerUtil {
    /**
     * Created eagerly when the class loads, so App.getInstance() must already return the
     * application by then.
     */
    private static WifiManagerUtil sInstance = new WifiManagerUtil();
    public WifiManager mWifiManager;
    public boolean mIsDestroyed;
    public SomcWifiManager mSomcWifiManager;
    public SomcWifiP2pManager mSomcWifiP2pManager;
    public static interface IWifiManagerUtilCallback {
        public abstract void onInitialized();
    }
    public SomcWifiApiClient mSomcWifiApiClient;
    public SomcWifiApiClient mSomcWifiP2pApiClient;
    WifiP2pManager.Channel mChannel;
    WifiP2pManager mWifiP2pManager;
    public WifiManagerUtil() {
        AdbLog.trace();
        this.mWifiManager = (WifiManager)App.getInstance().getApplicationContext().getSystemService("wifi");
    }
    public static WifiManagerUtil getInstance() {
        return WifiManagerUtil.sInstance;
    }
    public final SomcWifiManager getSomcWifiManager() {
        AdbLog.trace();
        if (this.mSomcWifiManager == null) {
            AdbAssert.shouldNeverReachHereThrow$552c4e01();
        }
        return this.mSomcWifiManager;
    }
    public final SomcWifiP2pManager getSomcWifiP2pManager() {
        AdbLog.trace();
        if (this.mSomcWifiP2pManager == null) {
            AdbAssert.shouldNeverReachHereThrow$552c4e01();
        }
        return this.mSomcWifiP2pManager;
    }
    public final void initializeWifiP2pManager() {
        if (!WifiDirectUtil.isWifiDirectApiAvailable()) {
            return;
        }
        AdbLog.trace();
        this.mWifiP2pManager = (WifiP2pManager)App.getInstance().getSystemService("wifip2p");
        // On disconnect the listener calls this method again, which replaces both mWifiP2pManager
        // and mChannel with a fresh channel.
        mChannel = this.mWifiP2pManager.initialize(App.getInstance(), App.getInstance().getMainLooper(), new WifiP2pManager.ChannelListener() {
            @Override
            public final void onChannelDisconnected() {
                if (WifiManagerUtil.this.mIsDestroyed) {
                    return;
                }
                initializeWifiP2pManager();
            }
        });
    }
}
