package com.draratro.playmemories.mobile.location;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location settings of the phone.
 */
public final class LocationUtil {
    /** True when the user has location turned on. */
    public static boolean isLocationEnabled(final Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isLocationEnabled();
    }

    private LocationUtil() {
    }
}
