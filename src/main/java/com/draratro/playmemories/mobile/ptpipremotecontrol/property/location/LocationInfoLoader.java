/*
 * Keeps the phone's latest position (latitude, longitude, optional altitude and fix time) in
 * shared fields and tells every camera group through EventRooter whether a usable position is
 * loaded. start() connects a Google Play services client. Once onConnected runs, it starts a
 * 5-second Timer poll of the last known location and registers for fused location updates, and
 * both paths write the same fields. Suspension or failure clears the fields to zero, stops the
 * timer and reports loading. A suspension that follows a completed connection calls start() again.
 * One lazily created instance is shared through getInstance().
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.location;

import android.location.Location;
import android.os.Bundle;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Timer;
import java.util.TimerTask;

public final class LocationInfoLoader
{
    /**
     * Set by the first getInstance() call; nothing in this class clears it.
     */
    public static LocationInfoLoader sInstance;
    public double mAltitude;
    /**
     * When false, mAltitude holds 0.0 rather than a measured value.
     */
    public boolean mHasAltitude;
    public double mLatitude;
    public LocationRequest mLocationRequest;
    public final zaar mLocationClient;
    public double mLongitude;
    public final LocationListener mLocationListener;
    /**
     * Fix time from Location.getTime(). A value of 0 together with zero coordinates marks the
     * cleared, no-fix state.
     */
    public long mTime;
    /**
     * Non-null only between onConnected and a suspension or failure. The null check in onConnected
     * keeps a second connection from starting a second timer.
     */
    public Timer mTimer;
    public getLocationInfoTimerTask mTimerTask;
    /**
     * onConnected sets this true and start() sets it false just before connecting, so only a
     * suspension after a completed connection triggers a reconnect.
     */
    public boolean mIsReconnect;

    public LocationInfoLoader() {
        this.mLocationRequest = null;
        this.mTimerTask = null;
        this.mTimer = null;
        this.mHasAltitude = false;
        // Receives the fused updates requested in onConnected. A null location leaves the fields
        // untouched, yet LocationInfoStatusLoaded is still sent.
        this.mLocationListener = new LocationListener() {
            @Override
            public final void onLocationChanged(final Location location) {
                RealmFlowFactory.trimTag("LOCATION");
                if (location != null) {
                    LocationInfoLoader.this.mLatitude = location.getLatitude();
                    LocationInfoLoader.this.mLongitude = location.getLongitude();
                    // Altitude is optional in a fix. Without it the cached altitude is zeroed so
                    // an earlier fix's altitude is not kept.
                    if (location.hasAltitude()) {
                        LocationInfoLoader.this.mHasAltitude = true;
                        LocationInfoLoader.this.mAltitude = location.getAltitude();
                    }
                    else {
                        LocationInfoLoader.this.mHasAltitude = false;
                        LocationInfoLoader.this.mAltitude = 0.0;
                    }
                    LocationInfoLoader.this.mTime = location.getTime();
                }
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoaded, null, true, EnumCameraGroup.All);
            }
        };
        final GoogleApiClient.ConnectionCallbacks locationCallBack = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public final void onConnected(final Bundle bundle) {
                RealmFlowFactory.trimTag("LOCATION");
                // Timer(true) runs on a daemon thread; the task first runs 5 ms after scheduling
                // and then every 5000 ms.
                if (LocationInfoLoader.this.mTimer == null) {
                    LocationInfoLoader.this.mTimerTask = new getLocationInfoTimerTask();
                    LocationInfoLoader.this.mTimer = new Timer(true);
                    LocationInfoLoader.this.mTimer.schedule(LocationInfoLoader.this.mTimerTask, 5L, 5000L);
                }
                mIsReconnect = true;
                // The mode is one of 2 to 5 from getDeviceLocationMode and is turned into a case
                // index by the ordinal helper. Any index the switch does not list takes the
                // default branch with priority 105.
                final int deviceLocationMode = LocationSettingUtil.getDeviceLocationMode();
                (LocationInfoLoader.this.mLocationRequest = new LocationRequest()).zzi = true;
                // Request priority follows the device location mode
                switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(deviceLocationMode)) {
                    case 3: {
                        RealmFlowFactory.trimTag("LOCATION");
                        LocationInfoLoader.this.mLocationRequest.setPriority(102);
                        break;
                    }
                    default: {
                        RealmFlowFactory.trimTag("LOCATION");
                        LocationInfoLoader.this.mLocationRequest.setPriority(105);
                        break;
                    }
                    case 2: {
                        RealmFlowFactory.trimTag("LOCATION");
                        LocationInfoLoader.this.mLocationRequest.setPriority(104);
                        break;
                    }
                    case 4:
                    case 5: {
                        RealmFlowFactory.trimTag("LOCATION");
                        final LocationRequest mLocationRequest = LocationInfoLoader.this.mLocationRequest;
                        // Cases 4 and 5 write 100 straight into the request's zza field instead of
                        // calling setPriority.
                        mLocationRequest.zza = 100;
                        break;
                    }
                }
                // The same 5000 ms value is passed to the static LocationRequest.zza, stored in
                // zzc and given to setInterval.
                final LocationRequest mLocationRequest2 = LocationInfoLoader.this.mLocationRequest;
                LocationRequest.zza(5000L);
                mLocationRequest2.zzd = true;
                mLocationRequest2.zzc = 5000L;
                LocationInfoLoader.this.mLocationRequest.setInterval(5000L);
                final LocationRequest mLocationRequest3 = LocationInfoLoader.this.mLocationRequest;
                mLocationRequest3.zzg = 10.0f;
                // Updates go to mLocationListener while the timer keeps polling getLastLocation,
                // so either path can overwrite the fields at any time.
                LocationServices.FusedLocationApi.requestLocationUpdates(LocationInfoLoader.this.mLocationClient, mLocationRequest3, LocationInfoLoader.this.mLocationListener);
            }

            @Override
            public final void onConnectionSuspended(final int cause) {
                RealmFlowFactory.trimTag("LOCATION");
                // Loading is reported first, then every cached value is cleared so no old position
                // is read while disconnected.
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoading, null, true, EnumCameraGroup.All);
                LocationInfoLoader.this.mLatitude = 0.0;
                LocationInfoLoader.this.mLongitude = 0.0;
                LocationInfoLoader.this.mHasAltitude = false;
                LocationInfoLoader.this.mAltitude = 0.0;
                LocationInfoLoader.this.mTime = 0L;
                // Cancelling and nulling the timer lets the next onConnected create a fresh one.
                if (LocationInfoLoader.this.mTimer != null) {
                    LocationInfoLoader.this.mTimer.cancel();
                    LocationInfoLoader.this.mTimer = null;
                }
                // start() resets the flag and connects only if the client is neither connected nor
                // connecting.
                if (LocationInfoLoader.this.mIsReconnect) {
                    LocationInfoLoader.this.start();
                }
            }
        };
        final GoogleApiClient.OnConnectionFailedListener googleFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public final void onConnectionFailed(final ConnectionResult connectionResult) {
                // Clears state the same way as a suspension but makes no reconnect attempt, so
                // recovery needs another start() call.
                RealmFlowFactory.trimTag("LOCATION");
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoading, null, true, EnumCameraGroup.All);
                LocationInfoLoader.this.mLatitude = 0.0;
                LocationInfoLoader.this.mLongitude = 0.0;
                LocationInfoLoader.this.mHasAltitude = false;
                LocationInfoLoader.this.mAltitude = 0.0;
                LocationInfoLoader.this.mTime = 0L;
                if (LocationInfoLoader.this.mTimer != null) {
                    LocationInfoLoader.this.mTimer.cancel();
                    LocationInfoLoader.this.mTimer = null;
                }
            }
        };
        this.mIsReconnect = false;
        // The client is only built here; no connection is made until start().
        final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(App.mInstance.getBaseContext());
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(locationCallBack);
        builder.addOnConnectionFailedListener(googleFailedListener);
        this.mLocationClient = builder.build();
    }

    /**
     * The first call builds the client but does not connect it.
     */
    public static LocationInfoLoader getInstance() {
        if (LocationInfoLoader.sInstance == null) {
            LocationInfoLoader.sInstance = new LocationInfoLoader();
        }
        return LocationInfoLoader.sInstance;
    }

    public final void start() {
        RealmFlowFactory.trimTag("LOCATION");
        // Loading is announced on every call, even when no connection is attempted because Play
        // services are unavailable or the client is already connected or connecting.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoading, null, true, EnumCameraGroup.All);
        if (GooglePlayServicesSettingUtil.isAvailable() && !this.mLocationClient.isConnected() && !this.mLocationClient.isConnecting()) {
            this.mIsReconnect = false;
            this.mLocationClient.connect();
        }
    }

    /**
     * Runs on the Timer's thread every 5 s and mirrors the listener, but it calls getLastLocation
     * only while the client is connected.
     */
    public final class getLocationInfoTimerTask extends TimerTask
    {
        @Override
        public final void run() {
            Location lastLocation;
            if (LocationInfoLoader.this.mLocationClient.isConnected()) {
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(LocationInfoLoader.this.mLocationClient);
            }
            else {
                lastLocation = null;
            }
            if (lastLocation != null) {
                LocationInfoLoader.this.mLatitude = lastLocation.getLatitude();
                LocationInfoLoader.this.mLongitude = lastLocation.getLongitude();
                if (lastLocation.hasAltitude()) {
                    LocationInfoLoader.this.mHasAltitude = true;
                    LocationInfoLoader.this.mAltitude = lastLocation.getAltitude();
                }
                else {
                    LocationInfoLoader.this.mHasAltitude = false;
                    LocationInfoLoader.this.mAltitude = 0.0;
                }
                LocationInfoLoader.this.mTime = lastLocation.getTime();
                // A fix with latitude or longitude exactly 0.0 is still stored but reported as
                // loading. For example, a fix at 0.0, 12.5 sends LocationInfoStatusLoading.
                if (lastLocation.getLatitude() == 0.0 || lastLocation.getLongitude() == 0.0) {
                    RealmFlowFactory.trimTag("LOCATION");
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoading, null, true, EnumCameraGroup.All);
                    return;
                }
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoaded, null, true, EnumCameraGroup.All);
            }
            else {
                // With no connection or no last location, everything is cleared to the same zero
                // state used on suspension.
                LocationInfoLoader.this.mLatitude = 0.0;
                LocationInfoLoader.this.mLongitude = 0.0;
                LocationInfoLoader.this.mHasAltitude = false;
                LocationInfoLoader.this.mAltitude = 0.0;
                LocationInfoLoader.this.mTime = 0L;
                RealmFlowFactory.trimTag("LOCATION");
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusLoading, null, true, EnumCameraGroup.All);
            }
        }
    }
}
