package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static com.draratro.playmemories.mobile.ptpipremotecontrol.PtpIpRemoteScreen.await;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import stubs.camera.StandInCamera;

/** J7: a PTP-IP camera found from the device list opens the PTP-IP remote screen with its live view. */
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

    @Test
    public void foundCameraOpensTheRemoteScreenWithLiveView() throws Exception {
        mCamera = StandInCamera.start("offer=ptpip", "http=0", "ssdp=0");
        mScreen = PtpIpRemoteScreen.open(mCamera);
        PtpIpCamera camera = (PtpIpCamera) CameraManagerUtil.getInstance().getPrimaryCamera();
        assertTrue(await(() -> camera.mIsPtpSessionOpened));
        assertTrue(camera.mIsLiveViewStarted.get());
        // The waiting circle over the live view goes once a frame has been drawn.
        View circle = mScreen.get().findViewById(R.id.image_download_layout);
        assertTrue(await(() -> circle.getVisibility() == View.GONE));
    }
}
