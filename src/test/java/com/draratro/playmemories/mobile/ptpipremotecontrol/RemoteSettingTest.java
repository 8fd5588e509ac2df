package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static com.draratro.playmemories.mobile.ptpipremotecontrol.PtpIpRemoteScreen.await;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import stubs.camera.StandInCamera;

/** J7: the remote screen's F-number plus reaches the camera, and the camera's new value comes back on screen. */
@RunWith(AppSandboxRunner.class)
public class RemoteSettingTest {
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
    public void aSettingChangeReachesTheCameraAndComesBack() throws Exception {
        mCamera = StandInCamera.start("offer=ptpip", "http=0", "ssdp=0");
        mScreen = PtpIpRemoteScreen.open(mCamera);
        TextView fNumber = mScreen.get().findViewById(R.id.setting_table_f_number_text);
        assertTrue(await(() -> fNumber.getText().toString().contains("4.0")));
        mScreen.get().findViewById(R.id.setting_table_f_number_plus).performClick();
        assertTrue(await(() -> fNumber.getText().toString().contains("5.6")));
    }
}
