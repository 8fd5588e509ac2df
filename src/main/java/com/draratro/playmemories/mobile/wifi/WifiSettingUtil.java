package com.draratro.playmemories.mobile.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class WifiSettingUtil {
    /** Keeps Wi-Fi on while a sync runs; held between acquireWifiLock and releaseWifiLock. */
    private static WifiManager.WifiLock sWifiLock;

    @Nullable
    public static String getRememberedCameraSSID() {
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        // Throws NullPointerException if no instance was returned.
        sharedPreferenceReaderWriter.getClass();
        return sharedPreferenceReaderWriter.getString("wifiPrefs", "ssid", null);
    }

    public static synchronized void acquireWifiLock() {
        if (sWifiLock == null) {
            final WifiManager wifiManager = (WifiManager) App.mInstance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            sWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "WifiSettingUtil");
        }
        if (!sWifiLock.isHeld()) {
            sWifiLock.acquire();
        }
    }

    public static synchronized void releaseWifiLock() {
        if (sWifiLock != null && sWifiLock.isHeld()) {
            sWifiLock.release();
        }
    }

    /**
     * True once the vendor's Wi-Fi API is bound (both its Wi-Fi and P2P managers); on a phone
     * without that service the platform's Wi-Fi Direct calls are used.
     */
    public static boolean isSomcWifiApiAvailable() {
        final WifiManagerUtil util = WifiManagerUtil.getInstance();
        return util.mSomcWifiManager != null && util.mSomcWifiP2pManager != null;
    }
}
