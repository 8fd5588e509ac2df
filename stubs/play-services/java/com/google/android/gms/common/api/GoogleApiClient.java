// Stand-in for Google Play services (not served here): a connection to the services, which in the stand-in
// are the platform's. connect() reports on the main looper, as the library does: connected where
// GoogleApiAvailability finds the services, else failed with SERVICE_MISSING.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.internal.zaar;

import java.util.ArrayList;

/**
 * A connection whose connect() posts a single check to the main looper and then tells either every
 * connection callback or every failure listener given to the builder; calling disconnect() before
 * that check runs makes it return without telling anyone.
 */
public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        final Context mContext;
        final ArrayList<Api> mApis = new ArrayList<>();
        /** The connection callbacks, under the name the optimizer gave the library's field. */
        public final ArrayList<ConnectionCallbacks> zar = new ArrayList<>();
        /** The failure listeners, under the name the optimizer gave the library's field. */
        public final ArrayList<OnConnectionFailedListener> zas = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addApi(Api api) {
            mApis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            zar.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            zas.add(listener);
            return this;
        }

        /**
         * Builds even when addApi() was never called, unlike the library, whose build() throws
         * IllegalArgumentException when no API was added.
         */
        public zaar build() {
            return new zaar(this);
        }
    }

    public final Context mContext;
    private final ArrayList<ConnectionCallbacks> mCallbacks;
    private final ArrayList<OnConnectionFailedListener> mFailedListeners;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mConnecting;
    private boolean mConnected;

    protected GoogleApiClient(Builder builder) {
        mContext = builder.mContext;
        mCallbacks = new ArrayList<>(builder.zar);
        mFailedListeners = new ArrayList<>(builder.zas);
    }

    public void connect() {
        if (mConnected || mConnecting) {
            return;
        }
        mConnecting = true;
        mHandler.post(() -> {
            if (!mConnecting) {
                return;
            }
            mConnecting = false;
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            if (status == ConnectionResult.SUCCESS) {
                mConnected = true;
                for (ConnectionCallbacks callbacks : new ArrayList<>(mCallbacks)) {
                    callbacks.onConnected(null);
                }
            } else {
                for (OnConnectionFailedListener listener : new ArrayList<>(mFailedListeners)) {
                    listener.onConnectionFailed(new ConnectionResult(status));
                }
            }
        });
    }

    public void disconnect() {
        mConnecting = false;
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public boolean isConnecting() {
        return mConnecting;
    }
}
