/*
 * Wraps a platform-independent UPnP finder from UpnpDeviceFinderFactory and forwards every
 * interface call to it unchanged, adding only Android setup and teardown. The constructor installs
 * a logcat-backed logger and acquires a Wi-Fi multicast lock before creating the inner finder.
 * release() returns that lock first and then releases the inner finder.
 */
package com.draratro.scalar.webapi.lib.devicefinder.android;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.draratro.scalar.webapi.lib.devicefinder.DFLogger;
import com.draratro.scalar.webapi.lib.devicefinder.DeviceInfo;
import com.draratro.scalar.webapi.lib.devicefinder.EventEmitter;
import com.draratro.scalar.webapi.lib.devicefinder.Properties;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinder;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinderFactory;

import java.util.Map;

/* package */ class AndroidUpnpDeviceFinder implements UpnpDeviceFinder {
    private static final String MC_LOCK_TAG = "upnp-device-finder";

    private final UpnpDeviceFinder mFinder;
    /**
     * Not final because release() sets it to null, so a second release() skips the lock.
     */
    private WifiManager.MulticastLock mMulticastLock;

    // call with applicationcontext only
    public AndroidUpnpDeviceFinder(Context context, EventEmitter emitter) {
        DFLogger.setLogger(new DFLogcat());

        WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        mMulticastLock = manager.createMulticastLock(MC_LOCK_TAG);
        // With reference counting on, each acquire needs a matching release; this instance
        // acquires once here and releases once in release().
        mMulticastLock.setReferenceCounted(true);
        mMulticastLock.acquire();

        // The inner finder is created only after the lock is held, so the lock is already active
        // before any search() call.
        mFinder = UpnpDeviceFinderFactory.createNew(emitter);
    }

    @Override
    public void setProperties(Properties properties) {
        mFinder.setProperties(properties);
    }

    @Override
    public Properties getProperties() {
        return mFinder.getProperties();
    }

    @Override
    public void reset() {
        mFinder.reset();
    }

    @Override
    public void clearCache() {
        mFinder.clearCache();
    }

    @Override
    public void release() {
        if (mMulticastLock != null) {
            mMulticastLock.release();
            mMulticastLock = null;
        }
        mFinder.release();
    }

    @Override
    public void search() {
        mFinder.search();
    }

    @Override
    public Map<String, DeviceInfo> getOnlineDevices() {
        return mFinder.getOnlineDevices();
    }

    @Override
    public void discard(String uuid) {
        mFinder.discard(uuid);
    }
}
