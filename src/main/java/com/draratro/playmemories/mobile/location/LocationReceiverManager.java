package com.draratro.playmemories.mobile.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.draratro.playmemories.mobile.btconnection.AppSurrogate;

/**
 * Runs one location receiver for a location transfer: start hands every position to the callback
 * until stop.
 */
public final class LocationReceiverManager {
    public AbstractLocationReceiver mAbstractLocationReceiver;

    /**
     * Receives positions from the platform's GPS and network providers on the main thread.
     */
    public static final class PlatformLocationReceiver extends AbstractLocationReceiver {
        public final LocationManager mLocationManager;

        public LocationListener mListener;

        public PlatformLocationReceiver(final Context context) {
            mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        @Override
        public void start(final ILocationReceiverCallback callback) {
            mListener = new LocationListener() {
                @Override
                public void onLocationChanged(final Location location) {
                    callback.onLocationChanged(location);
                }
            };
            for (final String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (mLocationManager.getAllProviders().contains(provider)) {
                    mLocationManager.requestLocationUpdates(provider, 1000L, 0f, mListener, Looper.getMainLooper());
                }
            }
        }

        @Override
        public void stop() {
            if (mListener != null) {
                mLocationManager.removeUpdates(mListener);
                mListener = null;
            }
        }
    }

    /**
     * @param isCalculateGeofenceAndAltitude set where positions need the regional correction; the
     *                                       platform receiver hands them on as they come
     */
    public void start(final ILocationReceiverCallback callback, final boolean isCalculateGeofenceAndAltitude) {
        stop();
        mAbstractLocationReceiver = new PlatformLocationReceiver(AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication);
        mAbstractLocationReceiver.start(callback);
    }

    public void stop() {
        if (mAbstractLocationReceiver != null) {
            mAbstractLocationReceiver.stop();
            mAbstractLocationReceiver = null;
        }
    }
}
