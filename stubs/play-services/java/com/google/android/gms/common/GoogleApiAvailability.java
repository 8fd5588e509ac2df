// Stand-in for Google Play services (not served here): see GoogleApiAvailabilityLight.
package com.google.android.gms.common;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    /** The instance, under the name the optimizer gave the library's field. */
    public static final GoogleApiAvailability zab = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return zab;
    }
}
