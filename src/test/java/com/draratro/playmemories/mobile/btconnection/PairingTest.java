/*
 * Sends a Pairing command through the BluetoothStateMachine that BluetoothLibraryFacade gives out
 * for a scanned BleCamera, then lets BleTestHost run the pending work. The callback appends each
 * event it gets to results, so a test checks the order of events as one string. One test expects
 * pairing and bonding. The other disables pairing on the camera and checks the failure and the
 * state left behind.
 */
package com.draratro.playmemories.mobile.btconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.multidex.MultiDexApplication;

import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.state.IdleState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.blecamera.BleCamera;

/** Bluetooth pairing over GATT; a refused pairing write fails the command and leaves the machine idle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MultiDexApplication.class)
public class PairingTest {
    /**
     * Shared by both tests through the callback. JUnit makes a fresh instance for each test
     * method, so the list starts empty each time.
     */
    private final List<String> results = new ArrayList<>();

    private final IBluetoothPairingCallback callback = new IBluetoothPairingCallback() {
        public void onPairingFailure(final EnumBluetoothPairingError error) { results.add("failed:" + error); }
        public void onPairingStarted() { results.add("started"); }
        public void onPairingSuccess() { results.add("paired"); }
        public void onCancel() { results.add("cancel"); }
    };

    @Test
    public void pairsAndBonds() {
        final BleCamera camera = new BleCamera(BleTestHost.start(), "AA:00:00:00:00:04", "CAM-4", 0x6400, "E4");
        camera.powerOn = true;
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);

        // The return value says the command was accepted. The callbacks are checked only after
        // BleTestHost.run(), which lets the pending work complete.
        assertTrue(BluetoothLibraryFacade.SINGLETON_INSTANCE.getStateMachine(device).actCommand(device, EnumBluetoothCommand.Pairing, callback, false));
        BleTestHost.run();
        assertEquals("[started, paired]", results.toString());
        assertTrue(camera.paired);
        assertTrue(BluetoothLeUtil.isBonded(device));
    }

    @Test
    public void refusedWriteFailsAndGoesIdle() {
        final BleCamera camera = new BleCamera(BleTestHost.start(), "AA:00:00:00:00:05", "CAM-5", 0x6400, "E5");
        camera.powerOn = true;
        // With pairing disabled, the camera refuses the pairing write, so the command fails after
        // onPairingStarted has already been reported.
        camera.pairingEnabled = false;
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);
        final BluetoothStateMachine machine = BluetoothLibraryFacade.SINGLETON_INSTANCE.getStateMachine(device);

        machine.actCommand(device, EnumBluetoothCommand.Pairing, callback, false);
        BleTestHost.run();
        assertEquals("[started, failed:CommandFailure]", results.toString());
        // After the failure, the Pairing entry of mCurrentStates is back at IdleState, so a later
        // Pairing command starts from idle.
        assertTrue(machine.mCurrentStates.get(EnumBluetoothCommand.Pairing) instanceof IdleState);
        // The GATT agent is expected to report connection status 4 once the failed command is
        // over.
        assertEquals(4, machine.mGattAgent.mConnectionStatus);
    }
}
