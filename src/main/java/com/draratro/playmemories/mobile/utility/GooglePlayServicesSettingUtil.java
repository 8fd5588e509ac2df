package com.draratro.playmemories.mobile.utility;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public final class GooglePlayServicesSettingUtil {
    public static boolean isAvailable(Context context) {
        // 0 is ConnectionResult.SUCCESS, so any other status, including needing an update, counts
        // as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }
}
