/*
 * Chooses a Wi-Fi Network for camera (P2P) traffic and lets the whole process bind to it or unbind
 * from it. initializeForOpenConnection must run first: it clears and then may set the shared
 * static sWifiNetwork. openConnection, bindProcessToWifiNetwork and unbindProcessToWifiNetwork all
 * read that field, and while it is null they use the default route or return false.
 * isInternetAvailable only forwards a flag kept by another class.
 */
package com.draratro.playmemories.mobile.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.wifi.WifiDirectUtil;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public final class NetworkUtil
{
    /**
     * Connection types for openConnection: only P2P can go over the chosen Wi-Fi network, and
     * Internet always takes the default route.
     */
    public static final class EnumNetwork {
        public static final int Internet = 2;
        public static final int P2P = 1;
        protected EnumNetwork() {}
    }

    /**
     * Network picked by initializeForOpenConnection; null means no network was chosen.
     */
    private static Network sWifiNetwork;

    public static void initializeForOpenConnection() {
        // Cleared first so that any early return below leaves no stale network from an earlier
        // call.
        NetworkUtil.sWifiNetwork = null;

        if (CameraManagerUtil.isTetheringMultiMode() && BuildImage.isSamsung()) {
            return;
        }

        // Android 8 (API Level 26) or later
        boolean canBindProcess = true;
        // canBindProcess stays true only on API 26 or later, when the device check passes,
        // location is on and a direct connection can start; in that case the method returns with
        // no network chosen, so the search below runs only when one of these fails.
        if (!BuildImage.isOreoOrLater()) {
            AdbLog.trace("isOreoOrLater is false");
            canBindProcess = false;
        } else if (!BuildImage.isSony()) {
            AdbLog.trace("isSony is false");
            canBindProcess = false;
        } else if (!WifiDirectUtil.isLocationEnable() || !WifiDirectUtil.canStartDirectConnection()) {
            canBindProcess = false;
        }

        if (canBindProcess) {
            return;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager)App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        Network[] networks = connectivityManager.getAllNetworks();
        AdbLog.trace();

        if (!AdbAssert.isNotNull(networks) || !AdbAssert.isNotNull(connectivityManager)) {
            return;
        }
        // Keeps only networks with Wi-Fi transport; a network whose capabilities come back null is
        // skipped.
        ArrayList<Network> wifiNetworks = new ArrayList<Network>();
        for (Network n : networks) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(n);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                wifiNetworks.add(n);
            }
        }
        // Example: one Wi-Fi network is taken even without internet; with two where only the
        // second has NET_CAPABILITY_INTERNET, the second is taken; if none has it, or there are
        // none at all, sWifiNetwork stays null.
        if (wifiNetworks.size() == 1) {
            sWifiNetwork = wifiNetworks.get(0);
        } else if (wifiNetworks.size() > 1) {
            // several Wi-Fi networks: take the first one with Internet capability
            for (Network n : wifiNetworks) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(n);
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    sWifiNetwork = n;
                    break;
                }
            }
        }
    }

    /**
     * Example: P2P with a chosen network opens through that network, while Internet type or no
     * chosen network uses url.openConnection(); an exception at either step returns null.
     */
    public static URLConnection openConnection(final int type, final URL url) {
        URLConnection result = null;
        try {
            if (sWifiNetwork != null && type == EnumNetwork.P2P) {
                result = sWifiNetwork.openConnection(url);
            }
            if (result == null) {
                result = url.openConnection();
            }
        } catch (Exception e) {
            AdbAssert.shouldNeverReachHere();
        }
        return result;
    }

    /**
     * Returns true without binding if the chosen network is already the active one, otherwise the
     * result of bindProcessToNetwork; returns false when nothing is chosen or on an exception.
     */
    public static boolean bindProcessToWifiNetwork() {
        boolean result = false;
        try {
            if (sWifiNetwork != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager)App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    AdbAssert.shouldNeverReachHere();
                    return false;
                }
                if (sWifiNetwork.equals(connectivityManager.getActiveNetwork())) {
                    AdbLog.debug();
                    return true;
                }
                    result = connectivityManager.bindProcessToNetwork(sWifiNetwork);
            }
        } catch (Exception e) {
            AdbAssert.shouldNeverReachHere();
        }
        AdbLog.trace(result);
        return result;
    }

    /**
     * Binding to null clears any process binding, but only while sWifiNetwork is set; once
     * initializeForOpenConnection has reset it, this returns false and leaves the binding as it
     * is.
     */
    public static boolean unbindProcessToWifiNetwork() {
        boolean result = false;
        try {
            if (sWifiNetwork != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager)App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    AdbAssert.shouldNeverReachHere();
                    return false;
                }
                result = connectivityManager.bindProcessToNetwork(null);
            }
        } catch (Exception e) {
            AdbAssert.shouldNeverReachHere();
        }
        AdbLog.trace(result);
        return result;
    }

    /**
     * Whether some network reaches the internet, as wificonnection.NetworkUtil keeps it from its network callbacks
     * (one network that offers internet and that the system has validated).
     */
    public static boolean isInternetAvailable() {
        return com.draratro.playmemories.mobile.wificonnection.NetworkUtil.mIsInternetConnected;
    }
}
