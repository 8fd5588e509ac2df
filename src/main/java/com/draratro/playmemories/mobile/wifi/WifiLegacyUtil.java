package com.draratro.playmemories.mobile.wifi;

import android.net.wifi.WifiConfiguration;

import com.draratro.playmemories.mobile.wificonnection.WifiUtil;

public final class WifiLegacyUtil {
    /**
     * Has no state or methods; only its object identity matters.
     */
    public static final Object mWifiRestoreAction = new Object() {
    };

    /** The phone's latest saved configuration of ssid, or null (before Android 10). */
    public static WifiConfiguration getLatestWifiConfigurationFromSsid(final String ssid) {
        return WifiUtil.getLatestWifiConfigurationFromSsidPieOrEarlier(ssid);
    }

    /** Tells the user the phone is joining its previous network again (a "connecting ssid" toast). */
    public static void onRestoreCurrentNetwork(final String ssid) {
        new WifiLegacyUtil$$ExternalSyntheticLambda0(0, ssid).run();
    }
}
