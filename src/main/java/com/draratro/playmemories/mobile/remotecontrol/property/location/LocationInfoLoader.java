/*
 * Keeps the latest device position (latitude, longitude, optional altitude and fix time) from the
 * fused location provider and posts its status through EventRooter to all camera groups. start
 * connects a Play services client, and onConnected then starts a 5-second daemon timer and
 * requests location updates. Both the update listener and the timer task write into the same
 * position fields. A connection failure or suspension zeroes those fields, cancels the timer and
 * posts Loading, while stop posts None, disconnects and cancels the timer. A suspension that
 * follows a successful connection calls start again once.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.location;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumLocationMode;
import com.draratro.playmemories.mobile.camera.postview.LocationSettingUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Timer;
import java.util.TimerTask;

public final class LocationInfoLoader {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static LocationInfoLoader sInstance;

    /**
     * Position fields are reset to 0 whenever no fix is available, so 0 can mean either no fix or
     * a real zero coordinate.
     */
    public double mLatitude;

    public double mLongitude;

    /**
     * mAltitude holds a real value only while this is true; otherwise it is 0.
     */
    public boolean mHasAltitude;

    public double mAltitude;

    /**
     * Fix time from Location.getTime, in milliseconds since the epoch; 0 when cleared.
     */
    public long mTime;

    public LocationRequest mLocationRequest = null;

    public getLocationInfoTimerTask mTimerTask = null;

    /**
     * Non-null while polling runs; onConnected checks it so that a second timer is never
     * scheduled.
     */
    public Timer mTimer = null;

    public final zaar mLocationClient;

    public final LocationListener mLocationListener;

    /**
     * Set true in onConnected and false in start just before connect, so a suspension triggers at
     * most one automatic restart per successful connection.
     */
    public boolean mIsReconnect;

    /**
     * The callbacks are built first because the builder must hold the connection callbacks and the
     * failure listener before build creates the client.
     */
    public LocationInfoLoader() {
        mHasAltitude = false;

        final GoogleApiClient.OnConnectionFailedListener connectionFailedListener =
        new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(@SuppressWarnings("unused") final ConnectionResult connectionResult) {
                RealmFlowFactory.trimTag("LOCATION");
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoading, null, true,
                        EnumCameraGroup.All);

                mLatitude = 0;
                mLongitude = 0;
                mHasAltitude = false;
                mAltitude = 0;
                mTime = 0;

                // Cancelling and clearing the timer lets the next onConnected schedule a new one.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
        };
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(final Location location) {
                RealmFlowFactory.trimTag("LOCATION");

                // A null location keeps the previous values, but Loaded is still posted below.
                if (location != null) {
                    // Store the received position.
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();
                    if (location.hasAltitude()) {
                        mHasAltitude = true;
                        mAltitude = location.getAltitude();
                    } else {
                        mHasAltitude = false;
                        mAltitude = 0;
                    }
                    mTime = location.getTime();
                }
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoaded, null, true,
                        EnumCameraGroup.All);
            }
        };
        GoogleApiClient.ConnectionCallbacks oConnectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(@SuppressWarnings("unused") final Bundle connectionHint) {
                    RealmFlowFactory.trimTag("LOCATION");

                    // This guard stops a reconnect from adding a second timer while one still
                    // runs.
                    if (mTimer == null) {
                        mTimerTask = new getLocationInfoTimerTask();

                        mTimer = new Timer(true);
                        // First run after 5 ms, then every 5000 ms; the Timer thread is a daemon,
                        // so it does not keep the process alive.
                        mTimer.schedule(mTimerTask, 5, 5 * 1000);
                    }

                    mIsReconnect = true;

                    final EnumLocationMode locationSetting = LocationSettingUtil.getDeviceLocationMode();
                    // Create the request
                    mLocationRequest = new LocationRequest();

                    mLocationRequest.zzi = true;

                    // Set the parameters for the location request
                    switch (locationSetting.ordinal()) {
                        case 2:
                            RealmFlowFactory.trimTag("LOCATION");
                            mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
                            break;
                        case 3:
                            RealmFlowFactory.trimTag("LOCATION");
                            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                            break;
                        case 4:
                        case 5:
                            RealmFlowFactory.trimTag("LOCATION");
                            LocationRequest locationRequest = mLocationRequest;
                            locationRequest.zza = LocationRequest.PRIORITY_HIGH_ACCURACY;
                            break;
                        default:
                            RealmFlowFactory.trimTag("LOCATION");
                            mLocationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);
                            break;
                    }
                    // Both intervals are 5 seconds, the same as the timer period.
                    mLocationRequest.setFastestInterval(5 * 1000);
                    mLocationRequest.setInterval(5 * 1000);
                    mLocationRequest.zzg = 10F;

                    // Updates go to mLocationListener, which stores each fix and posts Loaded.
                    LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, mLocationListener);
                }

                @Override
                public void onConnectionSuspended(final int cause) {
                    RealmFlowFactory.trimTag("LOCATION");
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoading, null, true,
                            EnumCameraGroup.All);

                    mLatitude = 0;
                    mLongitude = 0;
                    mHasAltitude = false;
                    mAltitude = 0;
                    mTime = 0;

                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }

                    // True only if onConnected has run since the last start, so a suspension
                    // before any connection does not restart.
                    if (mIsReconnect) {
                        start();
                    }
                }
        };
        mIsReconnect = false;

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(App.mInstance.getBaseContext());
        builder.addApi(LocationServices.API);
        builder.zar.add(oConnectionCallbacks);
        builder.zas.add(connectionFailedListener);

        mLocationClient = builder.build();
    }

    /**
     * Creates the loader on the first call and returns that same instance afterwards.
     */
    public static LocationInfoLoader getInstance() {
        if (sInstance == null) {
            sInstance = new LocationInfoLoader();
        }
        return sInstance;
    }

    public void start() {
        RealmFlowFactory.trimTag("LOCATION");
        // Loading is posted before any check, so listeners see Loading even when Play services is
        // unavailable and no connection is tried.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoading, null, true,
                EnumCameraGroup.All);

        // Connect only from an idle client so that no second connect starts while one is pending.
        if (GooglePlayServicesSettingUtil.isAvailable() && !mLocationClient.isConnected() && !mLocationClient.isConnecting()) {
            mIsReconnect = false;
            mLocationClient.connect();
        }
    }

    public void stop() {
        RealmFlowFactory.trimTag("LOCATION");
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusNone, null, true,
                EnumCameraGroup.All);

        if (mLocationClient.isConnected()) {
            mLocationClient.disconnect();
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        mLocationClient.disconnect();
    }

    /**
     * On every tick, polls the last known location separately from the update listener and posts a
     * status for each run.
     */
    public final class getLocationInfoTimerTask extends TimerTask {
        @Override
        public void run() {
            EventRooter eventRooter;
            EnumEventRooter rooter = null;

            Location lastLocation = null;
            zaar client = mLocationClient;
            // getLastLocation is queried only on a connected client; otherwise lastLocation stays
            // null and the fields are cleared below.
            if (client.isConnected()) {
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(client);
            }

            if (lastLocation != null) {
                // Store the last known position.
                mLatitude = lastLocation.getLatitude();
                mLongitude = lastLocation.getLongitude();
                if (lastLocation.hasAltitude()) {
                    mHasAltitude = true;
                    mAltitude = lastLocation.getAltitude();
                } else {
                    mHasAltitude = false;
                    mAltitude = 0;
                }
                mTime = lastLocation.getTime();
                // A fix with either coordinate exactly 0 is stored but reported as Loading:
                // latitude 35.6 with longitude 0.0 posts Loading, while 35.6 with 139.7 posts
                // Loaded.
                if (lastLocation.getLatitude() != 0 && lastLocation.getLongitude() != 0) {
                    eventRooter = EventRooter.Holder.sInstance;
                    rooter = EnumEventRooter.LocationInfoStatusLoaded;
                } else {
                    RealmFlowFactory.trimTag("LOCATION");
                    eventRooter = EventRooter.Holder.sInstance;
                    rooter = EnumEventRooter.LocationInfoStatusLoading;
                    eventRooter.notifyEvent(rooter, null, true, EnumCameraGroup.All);
                    return;
                }
                eventRooter.notifyEvent(rooter, null, true, EnumCameraGroup.All);
                return;
            }

            // With no fix, every field is cleared so readers never see old coordinates, then
            // Loading is posted.
            mLatitude = 0;
            mLongitude = 0;
            mHasAltitude = false;
            mAltitude = 0;
            mTime = 0;

            RealmFlowFactory.trimTag("LOCATION");
            eventRooter = EventRooter.Holder.sInstance;
            eventRooter.notifyEvent(EnumEventRooter.LocationInfoStatusLoading, null, true, EnumCameraGroup.All);
        }
    }
}
