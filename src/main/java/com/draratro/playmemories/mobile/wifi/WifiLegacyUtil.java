package com.draratro.playmemories.mobile.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.draratro.playmemories.mobile.App;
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

    private static WifiManager getWifiManager() {
        return (WifiManager) App.mInstance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnabled() {
        return getWifiManager().isWifiEnabled();
    }

    /** Asks for a scan; the result comes as WifiManager.SCAN_RESULTS_AVAILABLE_ACTION. */
    public static void startScan() {
        getWifiManager().startScan();
    }

    /** True when the latest scan saw the network named ssid. */
    public static boolean isFoundInScanResult(final String ssid) {
        for (ScanResult scanResult : getWifiManager().getScanResults()) {
            if (scanResult.SSID.equals(ssid)) {
                return true;
            }
        }
        return false;
    }

    public static String getCurrentlyConnectedSsid(final boolean withoutQuotes) {
        return WifiUtil.getCurrentlyConnectedSsid(withoutQuotes);
    }

    /** True when the phone holds a saved configuration of ssid. */
    public static boolean isWifiConfigurationAvailable(final String ssid) {
        return getLatestWifiConfigurationFromSsid(ssid) != null;
    }

    /** Set when the phone refused to save a new configuration (addNetwork gave -1), as it does when it holds too many. */
    public static boolean sAddNetworkRefused;

    public static boolean hasTooManyWifiConfigurations() {
        return sAddNetworkRefused;
    }

    /** Saves ssid with its WPA password: the latest saved configuration is updated, or a new one added (before Android 10). */
    public static void updateWifiConfiguration(final String ssid, final String password) {
        WifiConfiguration configuration = getLatestWifiConfigurationFromSsid(ssid);
        final boolean isNew = configuration == null;
        if (isNew) {
            configuration = new WifiConfiguration();
            configuration.SSID = "\"" + ssid + "\"";
        }
        configuration.preSharedKey = "\"" + password + "\"";
        if (isNew) {
            sAddNetworkRefused = getWifiManager().addNetwork(configuration) == -1;
        } else {
            getWifiManager().updateNetwork(configuration);
        }
    }

    /** Keeps the phone from joining ssid on its own; the saved configuration stays. */
    public static void disableSsid(final String ssid) {
        final WifiConfiguration configuration = getLatestWifiConfigurationFromSsid(ssid);
        if (configuration != null) {
            getWifiManager().disableNetwork(configuration.networkId);
        }
    }
}
