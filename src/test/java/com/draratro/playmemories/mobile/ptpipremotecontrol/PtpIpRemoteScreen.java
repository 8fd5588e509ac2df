package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.draratro.playmemories.mobile.devicelist.PhoneWifi;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.WifiConnectTestAccess;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.camera.StandInCamera;

/** The J7 steps: the device list finds the camera and offers its function; OK opens the remote screen. */
final class PtpIpRemoteScreen {
    private PtpIpRemoteScreen() {
    }

    static ActivityController<RemoteControlActivity> open(StandInCamera camera) throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("defaultSharedPreference", Context.MODE_PRIVATE).edit()
                .putString("device_description_url", camera.location()).commit();
        // The phone's storage is mounted; its Wi-Fi is on.
        ShadowEnvironment.setExternalStorageState(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
        PhoneWifi.turnOn();
        WiFiActivity list = WifiConnectTestAccess.connectByPassword("stand-in1");
        Intent started = WifiConnectTestAccess.acceptCameraFunction(list);
        assertEquals(RemoteControlActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(RemoteControlActivity.class, started).setup();
    }

    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
