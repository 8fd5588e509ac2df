package com.draratro.playmemories.mobile.common;

import android.content.Context;
import android.location.LocationManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil;

/**
 * The phone's location setting and the region rules that depend on it.
 */
public class CommonLocationSettingUtil {
    protected CommonLocationSettingUtil() {
    }

    /** Whether location by GPS is switched on in the phone's settings. */
    public static boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Whether the user chose mainland China as the region. */
    public static boolean isChina() {
        return "CN".equalsIgnoreCase(DataShareLibraryUtil.getUserSelectedRegion());
    }
}
