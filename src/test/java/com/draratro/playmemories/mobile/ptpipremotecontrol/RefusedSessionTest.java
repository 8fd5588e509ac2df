/*
 * Opens the remote screen against a camera given a random PTP initiator and waits for an
 * AlertDialog. It checks that the dialog belongs to the remote screen and shows the communication
 * error text.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static com.draratro.playmemories.mobile.ptpipremotecontrol.PtpIpRemoteScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.common.EnumMessageId;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

/** A camera that refuses the phone's session (InitFail) ends in the remote screen's communication error message. */
@RunWith(AppSandboxRunner.class)
public class RefusedSessionTest {
    /**
     * A new random UUID on each run, so the listed initiator is never a fixed value.
     */
    @Rule
    public final PtpIpRemoteScreen mScreen = new PtpIpRemoteScreen("offer=ptpip", "http=0", "ssdp=0", "ptpInitiators=" + UUID.randomUUID());

    @Test
    public void refusedSessionEndsInTheAppsMessage() throws Exception {
        RemoteControlActivity screen = mScreen.open();
        // getLatestDialog is null or another kind of dialog until the error arrives. instanceof is
        // false for null, so the wait keeps polling.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen, message.getOwnerActivity());
        assertEquals(EnumMessageId.CommunicationError.getMessage(),
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
    }
}
