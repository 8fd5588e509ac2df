/*
 * Checks the power screen with one bonded camera. Once it advertises, the list shows one row. A
 * tap turns the camera off and writes the expected command. After the camera advertises again, a
 * second tap turns it back on.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.btconnection.BleTestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.blecamera.BleCamera;

/** On the power screen a tap turns the listed camera off, and a second tap turns it on again. */
@RunWith(RobolectricTestRunner.class)
public class PowerOnOffActivityTest {
    @Test
    public void tapsTurnTheCameraOffAndOn() {
        final BleCamera camera = BleTestHost.pairedCamera("AA:00:00:00:01:02", "CAM-12", "E2");
        camera.pairingEnabled = false;

        final PowerOnOffActivity activity = Robolectric.buildActivity(PowerOnOffActivity.class).setup().get();
        camera.advertise();
        // One second lets the scan fill the list before it is read.
        BleTestHost.runFor(1);
        final ListView list = activity.findViewById(R.id.bluetooth_activity_list);
        assertEquals(1, list.getAdapter().getCount());

        shadowOf(list).performItemClick(0);
        // Ten seconds of looper time let the connection and the write complete before the camera's
        // state is read.
        BleTestHost.runFor(10);
        assertFalse(camera.powerOn);
        assertTrue(camera.writes.contains("CC02:0200"));

        // The camera advertises again before the second tap.
        camera.advertise();
        BleTestHost.runFor(1);
        shadowOf(list).performItemClick(0);
        BleTestHost.runFor(10);
        assertTrue(camera.powerOn);
    }
}
