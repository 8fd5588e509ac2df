/*
 * Drives the library's state machine for one camera, first over the continuous link and then
 * through location transfer, with a BleCamera on the Robolectric radio. Both callbacks write into
 * one results list, so each test checks the exact order of link, ready, done, cancel and failure
 * events. connect() runs first: it starts the ContinuousConnection command and drains the looper.
 * SendLocation then runs on the same machine. Fixes reach the transfer through direct
 * onLocationUpdated calls on each current state.
 */
package com.draratro.playmemories.mobile.btconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import androidx.multidex.MultiDexApplication;

import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.blecamera.BleCamera;

/**
 * Location transfer over the continuous link of a newer camera: the link reads the camera's info, then location
 * transfer takes the camera's lock, sends, and releases it; a lock held by another phone fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MultiDexApplication.class)
public class ContinuousLocationTransferTest {
    /**
     * JUnit makes a new instance for each test, so the list starts empty every time.
     */
    private final List<String> results = new ArrayList<>();

    private final IBluetoothPowerOnCallback link = new IBluetoothPowerOnCallback() {
        // Link events are recorded as link or link:error.
        public void onPowerOnFailure(final EnumPowerOnOffError error) { results.add("link:" + error); }
        public void onPowerOnSuccess() { results.add("link"); }
        public void onCancel() { results.add("cancel"); }
    };

    private final IBluetoothLocationTransferCallback transfer = new IBluetoothLocationTransferCallback() {
        // Transfer events are recorded as ready, done or failed:error, and cancel from either
        // callback shows as cancel.
        public void onTransferFailure(final EnumBluetoothLocationTransferError error) { results.add("failed:" + error); }
        public void onTransferReady(final BluetoothLeDevice device) { results.add("ready"); }
        public void onTransferSuccess() { results.add("done"); }
        public void onCancel() { results.add("cancel"); }
    };

    private BluetoothStateMachine connect(final BleCamera camera, final BluetoothLeDevice device) {
        final BluetoothStateMachine machine = BluetoothLibraryFacade.SINGLETON_INSTANCE.getStateMachine(device);
        machine.actCommand(device, EnumBluetoothCommand.ContinuousConnection, link, false);
        // run() does not advance the clock, so the link must finish with tasks that are due at
        // once for the checks that follow.
        BleTestHost.run();
        return machine;
    }

    @Test
    public void locksSendsAndUnlocks() {
        final BleCamera camera = new BleCamera(BleTestHost.start(), "AA:00:00:00:00:07", "CAM-7", 0x6500, "E7");
        camera.powerOn = true;
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);
        final BluetoothStateMachine machine = connect(camera, device);
        // After the link, the info store holds what the camera reported: its model name and a
        // Wi-Fi status of Terminated.
        assertEquals("ILCE-STANDIN", machine.getCameraInfoStore().mDeviceInfo.mModelName);
        assertEquals(BluetoothCameraInfo.EnumWifiStatus.Terminated, machine.getCameraInfoStore().mWifiStatus.mStatus);

        machine.actCommand(device, EnumBluetoothCommand.SendLocation, transfer, false);
        BleTestHost.run();
        // Starting the send takes the camera's lock.
        assertTrue(camera.locked);
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.8567844);
        fix.setLongitude(151.213108);
        // Each state the machine holds gets the fix. A copy is iterated so that states added or
        // removed while handling it don't disturb the loop.
        for (final AbstractBluetoothState state : new ArrayList<>(machine.mCurrentStates.values())) {
            state.onLocationUpdated(fix);
        }
        BleTestHost.run();
        // Stopping through the facade yields done and releases the lock, leaving one payload at
        // the camera and the camera unlocked.
        BluetoothLibraryFacade.SINGLETON_INSTANCE.stopTransferringLocation(device);
        BleTestHost.run();

        assertEquals("[link, ready, done]", results.toString());
        assertEquals(1, camera.locations.size());
        assertFalse(camera.locked);
    }

    @Test
    public void lockHeldByAnotherPhoneFails() {
        final BleCamera camera = new BleCamera(BleTestHost.start(), "AA:00:00:00:00:08", "CAM-8", 0x6500, "E8");
        camera.powerOn = true;
        // The camera reports its lock as taken by another phone.
        camera.lockedByOther = true;
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);
        final BluetoothStateMachine machine = connect(camera, device);

        machine.actCommand(device, EnumBluetoothCommand.SendLocation, transfer, false);
        BleTestHost.run();
        // No ready is recorded: the transfer fails with AlreadyLocked before it starts.
        assertEquals("[link, failed:AlreadyLocked]", results.toString());
    }

    /** An older camera on the background link: lost with a write in flight, it takes a new transfer once back. */
    @Test
    public void transferStartsAgainAfterTheCameraWasLostMidWrite() {
        final BleCamera camera = new BleCamera(BleTestHost.start(), "AA:00:00:00:00:09", "CAM-9", 0x6400, "E9");
        camera.powerOn = true;
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);
        final BluetoothStateMachine machine = connect(camera, device);
        machine.actCommand(device, EnumBluetoothCommand.SendLocation, transfer, false);
        BleTestHost.run();
        // The camera leaves mid-transfer, so the write triggered by the fix below cannot complete.
        // The fix carries no coordinates, since only its arrival matters.
        camera.walkAway();
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        for (final AbstractBluetoothState state : new ArrayList<>(machine.mCurrentStates.values())) {
            state.onLocationUpdated(fix);
        }
        // Six seconds let the lost write fail, which records failed:CommandFailure.
        BleTestHost.runFor(6);

        // Back in range, a second SendLocation on the same machine reaches ready again within six
        // seconds.
        camera.inRange = true;
        machine.actCommand(device, EnumBluetoothCommand.SendLocation, transfer, false);
        BleTestHost.runFor(6);
        assertEquals("[link, ready, failed:CommandFailure, ready]", results.toString());
    }

    /** A status record the app does not know, between known ones, is skipped by its own length. */
    @Test
    public void linkReadsTheStatusRecordsAfterAnUnknownOne() {
        final BleCamera camera = new BleCamera(BleTestHost.start(), "AA:00:00:00:00:0A", "CAM-10", 0x6500, "EA");
        camera.powerOn = true;
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);
        final BluetoothStateMachine machine = connect(camera, device);
        // The test expects the known records in this notification to set Wi-Fi to Launched and
        // remote control to false, despite the unknown record among them.
        camera.notifyApp("CC09", new byte[] {0x04, 0x00, 0x01, 0x02, 0x00, 0x03, 0x00, 0x04, 0x01, 0x03, 0x00, 0x03, 0x00});
        BleTestHost.run();
        assertEquals(BluetoothCameraInfo.EnumWifiStatus.Launched, machine.getCameraInfoStore().mWifiStatus.mStatus);
        assertEquals(Boolean.FALSE, machine.getCameraInfoStore().mRemoteControlAvailable);
    }
}
