/*
 * Sends a PowerOn command through the state machine for a camera that has left range, then lets
 * BleTestHost advance time. The callback records each outcome in results. The single expected
 * entry shows that the command ended in a TimeOut failure, with no success and no cancel.
 */
package com.draratro.playmemories.mobile.btconnection;

import static org.junit.Assert.assertEquals;

import androidx.multidex.MultiDexApplication;

import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.blecamera.BleCamera;

/** Powering on a camera out of reach times out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MultiDexApplication.class)
public class PowerOnOffTest {
    private final List<String> results = new ArrayList<>();

    private final IBluetoothPowerOnCallback powerOn = new IBluetoothPowerOnCallback() {
        public void onPowerOnFailure(final EnumPowerOnOffError error) { results.add("on:" + error); }
        public void onPowerOnSuccess() { results.add("on"); }
        public void onCancel() { results.add("cancel"); }
    };

    @Test
    public void cameraOutOfReachTimesOut() {
        final BleCamera camera = new BleCamera(BleTestHost.start(), "AA:00:00:00:00:03", "CAM-3", 0x6400, "E3");
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);
        // Cleared only after advertisement() has been read, so the device is built from a camera
        // in range and the power-on then finds it gone.
        camera.inRange = false;

        BluetoothLibraryFacade.SINGLETON_INSTANCE.getStateMachine(device).actCommand(device, EnumBluetoothCommand.PowerOn, powerOn, false);
        // Advancing by 61 is enough here for the power-on to give up with TimeOut.
        BleTestHost.runFor(61);
        assertEquals("[on:TimeOut]", results.toString());
    }
}
