package com.velnenor.wifi.p2p;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;

/**
 * Wi-Fi P2P of the vendor's Wi-Fi API (it needs no service binding). Peer discovery on one
 * frequency falls to the platform's discovery on all channels where the platform has no such call.
 */
public final class SomcWifiP2pManager {
    private final WifiP2pManager mManager;

    public SomcWifiP2pManager(final Context context) {
        mManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
    }

    public void discoverPeers(final WifiP2pManager.Channel channel, final WifiP2pManager.ActionListener listener, final int frequency) {
        mManager.discoverPeers(channel, listener);
    }
}
