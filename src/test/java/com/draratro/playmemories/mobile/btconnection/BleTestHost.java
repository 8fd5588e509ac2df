package com.draratro.playmemories.mobile.btconnection;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Sets the host up as App.onCreate does for the Bluetooth library, and runs the radio. */
final class BleTestHost {
    static MultiDexApplication start() {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication = (MultiDexApplication) app;
        return (MultiDexApplication) app;
    }

    static void runFor(final long seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    static void run() {
        ShadowLooper.idleMainLooper();
    }

    private BleTestHost() {
    }
}
