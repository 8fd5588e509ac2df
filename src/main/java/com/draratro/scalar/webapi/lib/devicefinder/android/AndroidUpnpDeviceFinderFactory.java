/*
 * Builds AndroidUpnpDeviceFinder instances on the application context, with one of three ways to
 * deliver events. The first reposts a caller's EventEmitter callbacks onto the main thread. The
 * second sends a broadcast outside the app, and the third a local broadcast within the process.
 * Each method throws IllegalArgumentException on a null Context before using it.
 */
package com.draratro.scalar.webapi.lib.devicefinder.android;

import android.content.Context;
import android.os.Handler;

import com.draratro.scalar.webapi.lib.devicefinder.DeviceInfo;
import com.draratro.scalar.webapi.lib.devicefinder.EventEmitter;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinder;

public final class AndroidUpnpDeviceFinderFactory {
    /**
     * Private constructor, because only the static factory methods are meant to be called.
     */
    private AndroidUpnpDeviceFinderFactory() {}

    public static UpnpDeviceFinder createNew(Context c, EventEmitter emitter) {
        if (c == null) {
            throw new IllegalArgumentException("Context argument must not be null.");
        }
        if (emitter == null) {
            throw new IllegalArgumentException("EventEmitter argument must not be null.");
        }
        Context appContext = c.getApplicationContext();
        // The handler is tied to the main looper, so every forwarded event runs on the main thread
        // in posting order, whichever thread the finder reports from.
        final Handler handler = new Handler(appContext.getMainLooper());
        final EventEmitter emitterFinal = emitter;
        // Proxy that wraps each of the three callbacks in a Runnable for the handler, so the
        // caller's emitter is never called directly on the finder's thread.
        EventEmitter proxyEmitter = new EventEmitter() {
            @Override
            public void onDiscovered(final DeviceInfo info) {
                // post() queues the work and returns at once, so the finder is not blocked while
                // the listener handles info.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        emitterFinal.onDiscovered(info);
                    }
                });
            }

            @Override
            public void onLost(final String uuid) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        emitterFinal.onLost(uuid);
                    }
                });
            }
            @Override
            public void onFailedToSend(final String nif) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        emitterFinal.onFailedToSend(nif);
                    }
                });
            }
        };
        return new AndroidUpnpDeviceFinder(appContext, proxyEmitter);
    }

    public static UpnpDeviceFinder createNewWithBroadcast(Context c) {
        if (c == null) {
            throw new IllegalArgumentException("Context argument must not be null.");
        }
        // OnlyApplicaion
        Context appContext = c.getApplicationContext();
        // false selects Context.sendBroadcast, which also reaches receivers outside the app.
        return new AndroidUpnpDeviceFinder(appContext, new BroadcastEmitter(appContext, false));
    }

    public static UpnpDeviceFinder createNewWithLocalBroadcast(Context c) {
        if (c == null) {
            throw new IllegalArgumentException("Context argument must not be null.");
        }
        // OnlyApplicaion
        Context appContext = c.getApplicationContext();
        // true selects LocalBroadcastManager, which delivers only to receivers in this process.
        return new AndroidUpnpDeviceFinder(appContext, new BroadcastEmitter(appContext, true));
    }

}
