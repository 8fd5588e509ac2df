// Stand-in for Google Play services (not served here). The stand-in's location services run on the
// platform's LocationManager, so they are available wherever the device has one.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    GoogleApiAvailabilityLight() {
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return context.getSystemService(Context.LOCATION_SERVICE) != null ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
