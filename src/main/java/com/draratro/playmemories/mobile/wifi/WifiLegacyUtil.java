package com.draratro.playmemories.mobile.wifi;

public final class WifiLegacyUtil {
    /**
     * Has no state or methods; only its object identity matters.
     */
    public static final Object mWifiRestoreAction = new Object() {
    };

    /** Tells the user the phone is joining its previous network again (a "connecting ssid" toast). */
    public static void onRestoreCurrentNetwork(final String ssid) {
        new WifiLegacyUtil$$ExternalSyntheticLambda0(0, ssid).run();
    }
}
