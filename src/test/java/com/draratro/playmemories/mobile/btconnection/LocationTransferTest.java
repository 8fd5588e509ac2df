/*
 * Checks location transfer on the state machine, with positions coming from Robolectric's
 * LocationManager shadow. The callback starts GPS updates only once transfer is ready, and the
 * listener hands each fix to the machine's current states. One simulated fix therefore becomes one
 * payload at the camera. The test then reads the coordinates back out of the payload and has the
 * camera turn transfer off.
 */
package com.draratro.playmemories.mobile.btconnection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.multidex.MultiDexApplication;

import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.blecamera.BleCamera;

/**
 * Location transfer: the camera receives the phone's position (from the location shadow) in the 95-byte payload
 * while transfer runs, and the transfer ends when the camera turns it off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MultiDexApplication.class)
public class LocationTransferTest {
    /**
     * Callback events in order: ready, done, cancel or failed:error.
     */
    private final List<String> results = new ArrayList<>();

    @Test
    public void cameraReceivesPositionUntilItTurnsTransferOff() {
        final MultiDexApplication app = BleTestHost.start();
        final BleCamera camera = new BleCamera(app, "AA:00:00:00:00:06", "CAM-6", 0x6400, "E6");
        camera.powerOn = true;
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);
        final BluetoothStateMachine machine = BluetoothLibraryFacade.SINGLETON_INSTANCE.getStateMachine(device);
        final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Each fix goes to the machine's states, as the app's location receiver hands it on.
        final LocationListener toStates = location -> {
            // A copy of the states is iterated so that changes to the map while handling a fix
            // don't break the loop.
            for (final AbstractBluetoothState state : new ArrayList<>(machine.mCurrentStates.values())) {
                state.onLocationUpdated(location);
            }
        };

        machine.actCommand(device, EnumBluetoothCommand.SendLocation, new IBluetoothLocationTransferCallback() {
            public void onTransferFailure(final EnumBluetoothLocationTransferError error) { results.add("failed:" + error); }
            public void onTransferReady(final BluetoothLeDevice ready) {
                results.add("ready");
                // Updates start here rather than before the command, so no fix arrives before
                // transfer is ready. They are delivered on the main looper, which BleTestHost.run
                // drains.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, toStates, Looper.getMainLooper());
            }
            public void onTransferSuccess() { results.add("done"); }
            public void onCancel() { results.add("cancel"); }
        }, false);
        // Runs the command up to ready, which registers the listener.
        BleTestHost.run();
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6812345);
        fix.setLongitude(139.7671234);
        fix.setTime(1760000000000L);
        // The simulated fix is delivered to the listener on the main looper and handed on during
        // the run below.
        shadowOf(locationManager).simulateLocation(fix);
        BleTestHost.run();

        assertEquals(1, camera.locations.size());
        final byte[] payload = camera.locations.get(0);
        assertEquals(95, payload.length);
        // Bytes 11 to 14 hold latitude times 10^7 as a big-endian int, so 35.6812345 gives
        // 356812345. Bytes 15 to 18 hold longitude the same way, with 139.7671234 giving
        // 1397671234.
        assertArrayEquals(ByteBuffer.allocate(4).putInt(356812345).array(), Arrays.copyOfRange(payload, 11, 15));
        assertArrayEquals(ByteBuffer.allocate(4).putInt(1397671234).array(), Arrays.copyOfRange(payload, 15, 19));

        // This notification from the camera ends the transfer: the callback records
        // failed:OffByCamera, and done never appears.
        camera.notifyApp("DD01", new byte[] {0x00});
        BleTestHost.run();
        assertEquals("[ready, failed:OffByCamera]", results.toString());
    }
}
