/*
 * Drives PairingActivity and CameraListActivity against a BleCamera run by BleTestHost. The camera
 * advertises, the test clicks its row's pairing button and lets the host run, then checks the
 * camera's paired flag. The first test follows the new registration into the camera list and
 * deletes it there. The second takes the camera out of range after discovery and expects the
 * registration failure dialog.
 */
package com.draratro.playmemories.mobile.connect.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.btconnection.BleTestHost;
import com.draratro.playmemories.mobile.cameralist.CameraListActivity;
import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.blecamera.BleCamera;

/**
 * The pairing screen pairs the camera its scan finds; the camera list shows it and deletes it.
 * A camera gone out of reach ends in the screen's registration failure message.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingActivityTest {
    @Test
    public void pairsTheFoundCameraThenDeletesItFromTheCameraList() {
        final Application app = BleTestHost.start();
        final BleCamera camera = new BleCamera(app, "AA:00:00:00:01:04", "CAM-14", 0x6500, "E4");
        camera.powerOn = true;

        // The registered count is read before pairing, so the later asserts compare against it and
        // stay correct with any cameras already registered.
        final int before = RegisteredCameraUtil.getAllRegisteredCameras(RegisteredCameraUtil.getRealm()).size();
        final PairingActivity pairing = Robolectric.buildActivity(PairingActivity.class).setup().get();
        // The screen is set up before the camera advertises, and one runFor step is then enough
        // for the list to hold exactly one found row.
        camera.advertise();
        BleTestHost.runFor(1);
        final ListView found = pairing.findViewById(R.id.bluetooth_activity_list);
        assertEquals(1, found.getAdapter().getCount());
        // The adapter builds the row view for position 0 directly instead of going through a
        // laid-out child of the ListView. Clicking that view's pairing button starts pairing with
        // the found camera.
        found.getAdapter().getView(0, null, found).findViewById(R.id.bluetooth_device_list_pairing_button).performClick();
        // Ten runFor steps give the pairing exchange time to complete before the camera's paired
        // flag is checked.
        BleTestHost.runFor(10);
        assertTrue(camera.paired);

        final CameraListActivity list = Robolectric.buildActivity(CameraListActivity.class).setup().get();
        final ListView cameras = list.findViewById(R.id.camera_list);
        assertEquals(before + 1, cameras.getAdapter().getCount());
        // The select menu item is chosen first, and only then is the row's delete button clicked.
        shadowOf(list).clickMenuItem(R.id.select);
        cameras.getAdapter().getView(0, null, cameras).findViewById(R.id.camera_list_delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion confirmed by the dialog's positive button reaches the adapter only once the
        // main looper has run its pending work.
        ShadowLooper.idleMainLooper();
        assertEquals(before, cameras.getAdapter().getCount());
    }

    @Test
    public void cameraOutOfReachEndsInTheRegistrationFailure() {
        final Application app = BleTestHost.start();
        final BleCamera camera = new BleCamera(app, "AA:00:00:00:01:05", "CAM-15", 0x6500, "E5");
        camera.powerOn = true;

        final PairingActivity pairing = Robolectric.buildActivity(PairingActivity.class).setup().get();
        camera.advertise();
        BleTestHost.runFor(1);
        // The camera leaves range after it has been found but before the pairing button is
        // clicked, so its row exists yet pairing cannot reach it.
        camera.inRange = false;
        final ListView found = pairing.findViewById(R.id.bluetooth_activity_list);
        found.getAdapter().getView(0, null, found).findViewById(R.id.bluetooth_device_list_pairing_button).performClick();
        // runFor(61) lets the host run long enough for the pairing attempt to give up and show its
        // failure dialog.
        BleTestHost.runFor(61);

        final AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text is read from the dialog's standard android.R.id.message view and must equal the
        // app's registration failure string.
        assertEquals(app.getString(R.string.STRID_camera_register_fail), ((TextView) failure.findViewById(android.R.id.message)).getText().toString());
        assertFalse(camera.paired);
    }
}
