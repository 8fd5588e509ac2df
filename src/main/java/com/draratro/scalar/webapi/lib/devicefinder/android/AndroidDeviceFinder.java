/*
 * Adapts a UPnP device finder to Android and holds a Wi-Fi multicast lock while the finder is in
 * use, so that multicast discovery replies can reach the app. The constructor takes the lock,
 * builds the inner finder over a broadcast emitter, installs a logcat logger and narrows the
 * search to one service type. All other calls delegate to the inner finder, and release must be
 * called to drop the lock.
 */
package com.draratro.scalar.webapi.lib.devicefinder.android;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.draratro.scalar.webapi.lib.devicefinder.DFLogger;
import com.draratro.scalar.webapi.lib.devicefinder.DeviceFinder;
import com.draratro.scalar.webapi.lib.devicefinder.DeviceInfo;
import com.draratro.scalar.webapi.lib.devicefinder.Properties;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinderFactory;

import java.util.Map;

public class AndroidDeviceFinder implements DeviceFinder {
    private static final String MC_LOCK_TAG = "upnp-device-finder";
    private WifiManager.MulticastLock mMulticastLock;
    private final DeviceFinder mFinder;

    public AndroidDeviceFinder(Context context) {
        this(context, false);
    }

    /**
     * A null context throws IllegalArgumentException; only the application context is passed on to
     * the WifiManager and the emitter.
     */
    public AndroidDeviceFinder(Context context, boolean bindWifi) {
        if (context == null) {
            throw new IllegalArgumentException("Context argument must not be null.");
        }
        Context appContext = context.getApplicationContext();
        WifiManager wman = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        mMulticastLock = wman.createMulticastLock(MC_LOCK_TAG);
        // With reference counting, each acquire needs a matching release; this instance acquires
        // once, and release clears the field so that a second call does not release again.
        mMulticastLock.setReferenceCounted(true);
        mMulticastLock.acquire();
        mFinder = UpnpDeviceFinderFactory.createNew(new BroadcastEmitter(appContext, bindWifi));
        DFLogger.setLogger(new DFLogcat());
        // The current properties are read, given the search target and written back, so searches
        // look only for this service type string.
        mFinder.setProperties(mFinder.getProperties().setSearchTargets("urn:schemas-sony-com:service:ScalarWebAPI:1"));
    }

    @Override
    public void clearCache() {
        mFinder.clearCache();
    }

    @Override
    public void discard(String usn) {
        mFinder.discard(usn);
    }

    @Override
    public Map<String, DeviceInfo> getOnlineDevices() {
        return mFinder.getOnlineDevices();
    }

    @Override
    public Properties getProperties() {
        return mFinder.getProperties();
    }

    @Override
    public void release() {
        // The lock is dropped before the inner finder is released; a repeated call skips the lock
        // but still calls the inner release.
        if (mMulticastLock != null) {
            mMulticastLock.release();
            mMulticastLock = null;
        }
        mFinder.release();
    }

    @Override
    public void reset() {
        mFinder.reset();
    }

    @Override
    public void search() {
        mFinder.search();
    }

    @Override
    public void setProperties(Properties prop) {
        mFinder.setProperties(prop);
    }
}
