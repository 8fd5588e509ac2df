/*
 * Pairs a BLE camera and registers it as the target, then opens the location transfer setup and
 * switches transfer on by a pressed click. A GPS fix is fed to the location manager, and after
 * each step BleTestHost.runFor lets the BLE exchange run. The last payload the camera received
 * must be 95 bytes long and carry the fix's latitude as a 4-byte integer.
 */
package com.draratro.playmemories.mobile.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.widget.Switch;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.btconnection.BleTestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.Arrays;

import standin.blecamera.BleCamera;

/** Turning location transfer on for the target camera sends it the phone's position (95 bytes). */
@RunWith(RobolectricTestRunner.class)
public class LocationTransferSetupActivityTest {
    @Test
    public void switchOnSendsThePhonesPosition() {
        final BleCamera camera = BleTestHost.pairedCamera("AA:00:00:00:01:06", "CAM-16", "E6");
        // The registration callback turns the target's transfer notification off before the screen
        // opens.
        BleTestHost.registerAsTarget(camera, registered -> registered.setTransferNotificationSetting(false));

        final LocationTransferSetupActivity activity = Robolectric.buildActivity(LocationTransferSetupActivity.class).setup().get();
        // The camera advertises after the screen exists, so the screen's scan finds it.
        camera.advertise();
        BleTestHost.runFor(5);
        final Switch transfer = activity.findViewById(R.id.location_transfer_setup_switch);
        // The switch is marked pressed before the click so the click reads as a user action.
        transfer.setPressed(true);
        transfer.performClick();
        BleTestHost.runFor(5);

        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6812345);
        fix.setLongitude(139.7671234);
        // A fixed timestamp keeps the payload the same from run to run.
        fix.setTime(1760000000000L);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        BleTestHost.runFor(5);

        assertFalse(camera.locations.isEmpty());
        // Only the newest payload is checked, since earlier ones may predate this fix.
        final byte[] payload = camera.locations.get(camera.locations.size() - 1);
        assertEquals(95, payload.length);
        // Bytes 11 to 14 must hold the latitude times 10^7 as a big-endian int (ByteBuffer's
        // default order): 35.6812345 becomes 356812345.
        assertEquals(ByteBuffer.wrap(ByteBuffer.allocate(4).putInt(356812345).array()), ByteBuffer.wrap(Arrays.copyOfRange(payload, 11, 15)));
    }
}
