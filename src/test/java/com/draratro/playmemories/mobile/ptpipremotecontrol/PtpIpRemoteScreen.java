/*
 * A JUnit rule that runs the parent's setup and then marks the app's external files directory as
 * mounted. open() connects from the device list, accepts the camera function, checks that the
 * intent targets RemoteControlActivity and builds that activity. after() destroys that activity
 * before the parent's teardown, and await() is the polling helper the remote screen tests share.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;

import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.WifiConnectTestAccess;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The PTP-IP remote shooting steps, for each test: the stand-in camera beside the phone, whose storage is mounted; the
 * device list finds the camera and offers its function; OK opens the remote screen, closed after the test.
 */
final class PtpIpRemoteScreen extends CameraBesidePhone {
    /**
     * Null until open() runs; after() checks it so teardown still works when open() was never
     * called.
     */
    private ActivityController<RemoteControlActivity> mScreen;

    PtpIpRemoteScreen(String... options) {
        super(options);
    }

    @Override
    protected void before() throws Throwable {
        super.before();
        ShadowEnvironment.setExternalStorageState(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
    }

    RemoteControlActivity open() throws InterruptedException {
        WiFiActivity list = WifiConnectTestAccess.connectByPassword("stand-in1");
        Intent started = WifiConnectTestAccess.acceptCameraFunction(list);
        assertEquals(RemoteControlActivity.class.getName(), started.getComponent().getClassName());
        mScreen = Robolectric.buildActivity(RemoteControlActivity.class, started).setup();
        return mScreen.get();
    }

    @Override
    protected void after() {
        if (mScreen != null) {
            mScreen.pause().stop().destroy();
        }
        super.after();
    }

    /**
     * Polls up to 300 times, running pending main-looper tasks and sleeping 50 ms between checks,
     * so it gives up after about 15 s plus task time. It returns the final check instead of
     * throwing, and callers assert on the result.
     */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
