package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static com.draratro.playmemories.mobile.ptpipremotecontrol.PtpIpRemoteScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.common.EnumMessageId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import stubs.camera.StandInCamera;

/** J7: a camera that refuses the phone's session (InitFail) ends in the remote screen's communication error message. */
@RunWith(AppSandboxRunner.class)
public class RefusedSessionTest {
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
    public void refusedSessionEndsInTheAppsMessage() throws Exception {
        mCamera = StandInCamera.start("offer=ptpip", "http=0", "ssdp=0", "ptpInitiators=" + UUID.randomUUID());
        mScreen = PtpIpRemoteScreen.open(mCamera);
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(mScreen.get(), message.getOwnerActivity());
        assertEquals(EnumMessageId.CommunicationError.getMessage(),
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
    }
}
