package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.devicelist.PhoneWifi;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.WifiConnectTestAccess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.camera.StandInCamera;

/** J7: a PTP-IP camera found from the device list is shot remotely on the PTP-IP remote screen. */
@RunWith(AppSandboxRunner.class)
public class RemoteControlActivityTest {
    private StandInCamera mCamera;
    private ActivityController<RemoteControlActivity> mScreen;

    @After
    public void tearDown() {
        if (mScreen != null) {
            mScreen.pause().stop().destroy();
        }
        mCamera.stop();
    }

    /** The device list finds the camera and offers its function; OK opens the remote screen. */
    private RemoteControlActivity openRemoteScreen(String... options) throws Exception {
        mCamera = StandInCamera.start(options);
        RuntimeEnvironment.getApplication().getSharedPreferences("defaultSharedPreference", Context.MODE_PRIVATE).edit()
                .putString("device_description_url", mCamera.location()).commit();
        PhoneWifi.turnOn();
        WiFiActivity list = WifiConnectTestAccess.connectByPassword("stand-in1");
        Intent started = WifiConnectTestAccess.acceptCameraFunction(list);
        assertEquals(RemoteControlActivity.class.getName(), started.getComponent().getClassName());
        mScreen = Robolectric.buildActivity(RemoteControlActivity.class, started).setup();
        return mScreen.get();
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void foundCameraOpensTheRemoteScreenWithLiveView() throws Exception {
        RemoteControlActivity screen = openRemoteScreen("offer=ptpip", "http=0", "ssdp=0");
        PtpIpCamera camera = (PtpIpCamera) CameraManagerUtil.getInstance().getPrimaryCamera();
        assertTrue(await(() -> camera.mIsPtpSessionOpened));
        // The waiting circle over the live view goes once a frame has been drawn.
        View circle = screen.findViewById(R.id.image_download_layout);
        assertTrue(await(() -> circle.getVisibility() == View.GONE));
    }
}
