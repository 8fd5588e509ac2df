package com.draratro.playmemories.mobile.devicelist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.draratro.playmemories.mobile.PhoneMediaStore;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.camera.StandInCamera;

/**
 * For each test: the stand-in camera runs with these options, the app's device search points at
 * it and the phone's Wi-Fi is on (with shared storage, if asked); the camera stops after the test.
 */
public class CameraBesidePhone extends ExternalResource {
    private final String[] mOptions;
    private boolean mStorage;
    public StandInCamera camera;

    public CameraBesidePhone(final String... options) {
        mOptions = options;
    }

    /** The phone's shared storage too, as PhoneMediaStore plays it. */
    public CameraBesidePhone withStorage() {
        mStorage = true;
        return this;
    }

    @Override
    protected void before() throws Throwable {
        camera = StandInCamera.start(mOptions);
        RuntimeEnvironment.getApplication().getSharedPreferences("defaultSharedPreference", Context.MODE_PRIVATE).edit()
                .putString("device_description_url", camera.location()).commit();
        PhoneWifi.turnOn();
        if (mStorage) {
            PhoneMediaStore.install();
        }
    }

    @Override
    protected void after() {
        camera.stop();
    }

    /** Runs the main looper until done holds (up to 20 s). */
    public static void waitFor(final String what, final BooleanSupplier done) throws InterruptedException {
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(what, done.getAsBoolean());
    }
}
