/*
 * Opens the WebAPI remote screen with the shared helpers, stops the camera and lets the app run
 * for five seconds. It then checks that the latest dialog's text is the communication error
 * message.
 */
package com.draratro.playmemories.mobile.remotecontrol;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.devicelist.PhoneSurfaceView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A camera that stops answering on the remote screen ends in the app's own message. */
@RunWith(AppSandboxRunner.class)
@Config(shadows = PhoneSurfaceView.class)
public class CameraNoAnswerTest {
    /**
     * Uses the plain camera from RemoteShootingTest, not that test's own rule with its extra
     * options.
     */
    @Rule
    public final CameraBesidePhone mCamera = RemoteShootingTest.cameraBesidePhone();

    @Test
    public void aCameraThatStopsAnsweringEndsInTheAppsMessage() throws Exception {
        RemoteShootingTest.openRemoteScreen();
        mCamera.camera.stop();
        // Five seconds of real time, with the main looper run every 100 ms, gives the app time to
        // notice that the camera stopped answering.
        RemoteShootingTest.idle(5);
        final TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(EnumMessageId.CommunicationError.getMessage(), message.getText().toString());
    }
}
