package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static com.draratro.playmemories.mobile.ptpipremotecontrol.PtpIpRemoteScreen.await;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** J7: the remote screen's F-number plus reaches the camera, and the camera's new value comes back on screen (its "F" is the unit beside it). */
@RunWith(AppSandboxRunner.class)
public class RemoteSettingTest {
    @Rule
    public final PtpIpRemoteScreen mScreen = new PtpIpRemoteScreen("offer=ptpip", "http=0", "ssdp=0");

    @Test
    public void aSettingChangeReachesTheCameraAndComesBack() throws Exception {
        RemoteControlActivity screen = mScreen.open();
        TextView fNumber = screen.findViewById(R.id.setting_table_f_number_text);
        assertTrue(await(() -> "4.0".equals(fNumber.getText().toString())));
        screen.findViewById(R.id.setting_table_f_number_plus).performClick();
        assertTrue(await(() -> "5.6".equals(fNumber.getText().toString())));
    }
}
