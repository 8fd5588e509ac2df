package com.draratro.playmemories.mobile.btconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.multidex.MultiDexApplication;

import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.blecamera.BleCamera;

/** J13: a paired camera is powered off by a write and on by a connection; out of reach it times out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MultiDexApplication.class)
public class PowerOnOffTest {
    private final List<String> results = new ArrayList<>();

    private final IBluetoothPowerOnCallback powerOn = new IBluetoothPowerOnCallback() {
        public void onPowerOnFailure(final EnumPowerOnOffError error) { results.add("on:" + error); }
        public void onPowerOnSuccess() { results.add("on"); }
        public void onCancel() { results.add("cancel"); }
    };

    private final IBluetoothPowerOffCallback powerOff = new IBluetoothPowerOffCallback() {
        public void onPowerOffFailure(final EnumPowerOnOffError error) { results.add("off:" + error); }
        public void onPowerOffSuccess() { results.add("off"); }
        public void onCancel() { results.add("cancel"); }
    };

    @Test
    public void powersOffThenOn() {
        final BleCamera camera = new BleCamera(BleTestHost.start(), "AA:00:00:00:00:02", "CAM-2", 0x6400, "E2");
        camera.powerOn = true;
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);
        final BluetoothLibraryFacade facade = BluetoothLibraryFacade.SINGLETON_INSTANCE;

        assertTrue(facade.getStateMachine(device).actCommand(device, EnumBluetoothCommand.PowerOff, powerOff, false));
        BleTestHost.run();
        assertEquals("[off]", results.toString());
        assertFalse(camera.powerOn);
        assertTrue(camera.writes.contains("CC02:0200"));

        assertTrue(facade.getStateMachine(device).actCommand(device, EnumBluetoothCommand.PowerOn, powerOn, false));
        BleTestHost.run();
        assertEquals("[off, on]", results.toString());
        assertTrue(camera.powerOn);
    }

    @Test
    public void cameraOutOfReachTimesOut() {
        final BleCamera camera = new BleCamera(BleTestHost.start(), "AA:00:00:00:00:03", "CAM-3", 0x6400, "E3");
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);
        camera.inRange = false;

        BluetoothLibraryFacade.SINGLETON_INSTANCE.getStateMachine(device).actCommand(device, EnumBluetoothCommand.PowerOn, powerOn, false);
        BleTestHost.runFor(61);
        assertEquals("[on:TimeOut]", results.toString());
    }
}
