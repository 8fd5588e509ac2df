package com.draratro.playmemories.mobile.wifi.pairing;

import static org.junit.Assert.assertEquals;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A pairing the user cancelled registers nothing when the camera's late initialization arrives. */
@RunWith(AppSandboxRunner.class)
public class WifiPairingDeviceListControllerTest {
    @Test
    public void aLateInitializationAfterCancelRegistersNoCamera() {
        final AbstractCameraManager cameras = CameraManagerUtil.getInstance();
        final WifiPairingDeviceListController controller = new WifiPairingDeviceListController();
        // The progress dialog's Cancel ends the attempt.
        controller.onClick(null, 0);

        controller.onPtpInitialized(null, null, null);
        assertEquals(0, cameras.getCameras().size());
    }
}
