// Stand-in for Google Play services (not served here): the fused location provider, here the platform's
// LocationManager. The priority picks the provider: high accuracy GPS, balanced and low power the network,
// no power the passive one.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one platform listener per app listener, so a repeated request replaces the earlier
 * registration and removal can find it; every call that reaches the LocationManager first requires
 * a connected client.
 */
public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> mListeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    private static LocationManager manager(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return (LocationManager) client.mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    private static String provider(int priority) {
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                return LocationManager.GPS_PROVIDER;
            case LocationRequest.PRIORITY_NO_POWER:
                return LocationManager.PASSIVE_PROVIDER;
            default:
                return LocationManager.NETWORK_PROVIDER;
        }
    }

    public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager manager = manager(client);
        android.location.LocationListener platformListener = mListeners.get(listener);
        if (platformListener == null) {
            platformListener = listener::onLocationChanged;
            mListeners.put(listener, platformListener);
        } else {
            manager.removeUpdates(platformListener);
        }
        // Only priority, interval and smallest displacement are passed on, so the fastest interval
        // is ignored, unlike the library, which honors it.
        manager.requestLocationUpdates(provider(request.zza), request.zzb, request.zzg, platformListener, Looper.getMainLooper());
    }

    public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener = mListeners.remove(listener);
        if (platformListener != null) {
            manager(client).removeUpdates(platformListener);
        }
    }

    /** The newest location any provider knows; null when none does. */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = manager(client);
        Location newest = null;
        for (String name : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(name);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
