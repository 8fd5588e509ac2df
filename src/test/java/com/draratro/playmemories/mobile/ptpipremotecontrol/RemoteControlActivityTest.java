package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.camera.StandInCamera;

/** J7: the PTP-IP remote screen opens on a session connected to the stand-in camera. */
@RunWith(AppSandboxRunner.class)
public class RemoteControlActivityTest {
    private StandInCamera mCamera;

    @After
    public void tearDown() {
        mCamera.stop();
    }

    @Test
    public void remoteScreenOpensOnAConnectedSession() throws Exception {
        mCamera = StandInCamera.start("offer=ptpip");
        PtpIpCamera camera = new PtpIpCamera(EnumControlModel.PtpIpRemoteShooting,
                new DeviceDescription(mCamera.location()), EnumFunctionMode.REMOTE_CONTROL_MODE);
        CameraManagerUtil.getInstance().addCamera("ptpip", camera);
        for (int i = 0; i < 200 && !camera.mIsPtpSessionOpened; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(camera.mIsPtpSessionOpened);

        ActivityController<RemoteControlActivity> screen = Robolectric.buildActivity(RemoteControlActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.get().mController);
        assertFalse(screen.get().isFinishing());
        screen.pause().stop().destroy();
        camera.mPtpIpClient.tearDown();
    }
}
