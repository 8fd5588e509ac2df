package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static com.draratro.playmemories.mobile.ptpipremotecontrol.PtpIpRemoteScreen.await;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A PTP-IP camera found from the device list opens the PTP-IP remote screen with its live view. */
@RunWith(AppSandboxRunner.class)
public class RemoteControlActivityTest {
    @Rule
    public final PtpIpRemoteScreen mScreen = new PtpIpRemoteScreen("offer=ptpip", "http=0", "ssdp=0");

    @Test
    public void foundCameraOpensTheRemoteScreenWithLiveView() throws Exception {
        RemoteControlActivity screen = mScreen.open();
        PtpIpCamera camera = (PtpIpCamera) CameraManagerUtil.getInstance().getPrimaryCamera();
        assertTrue(await(() -> camera.mIsPtpSessionOpened));
        assertTrue(camera.mIsLiveViewStarted.get());
        // The waiting circle over the live view goes once a frame has been drawn.
        View circle = screen.findViewById(R.id.image_download_layout);
        assertTrue(await(() -> circle.getVisibility() == View.GONE));
    }
}
