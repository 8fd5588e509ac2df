package com.draratro.playmemories.mobile.wifi;

public final class WifiLegacyUtil {
    /**
     * Has no state or methods; only its object identity matters.
     */
    public static final Object mWifiRestoreAction = new Object() {
    };
}
