/*
 * Starts a BluetoothLeHighPowerScanner filtered on RemotePowerOnOff, has two BleCamera objects
 * advertise, runs BleTestHost and then stops the scan. The callback rebuilds the list of names on
 * each update, so the assertion sees the last list the scanner reported. That list must hold only
 * the camera whose wireless power-on is enabled.
 */
package com.draratro.playmemories.mobile.btconnection;

import static org.junit.Assert.assertEquals;

import androidx.multidex.MultiDexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.blecamera.BleCamera;

/** The power list's scan keeps the advertising cameras that can be powered on or off remotely. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MultiDexApplication.class)
public class ScanTest {
    @Test
    public void listsOnlyCamerasWithRemotePower() {
        final MultiDexApplication app = BleTestHost.start();
        final BleCamera remote = new BleCamera(app, "AA:00:00:00:00:09", "CAM-9", 0x6400, "E9");
        remote.powerOn = true;
        final BleCamera local = new BleCamera(app, "AA:00:00:00:00:0A", "CAM-10", 0x6400, "EA");
        // This camera also stays powered off. With wireless power-on disabled, it must not pass
        // the RemotePowerOnOff filter.
        local.wirelessPowerOnEnabled = false;
        final List<String> listed = new ArrayList<>();

        final BluetoothLeHighPowerScanner scanner = new BluetoothLeHighPowerScanner();
        scanner.startScan(EnumBleFunction.RemotePowerOnOff, new IBluetoothLeScannerCallback() {
            public void onBluetoothDisabled() { }
            public void onDeviceListUpdated(final ArrayList<BluetoothLeDevice> devices) {
                // Each update carries the full list, so the old names are dropped rather than
                // appended to.
                listed.clear();
                for (final BluetoothLeDevice device : devices) {
                    listed.add(device.getName());
                }
            }
        });
        // Advertising starts after startScan, so both advertisements arrive while the scan is
        // running.
        remote.advertise();
        local.advertise();
        BleTestHost.run();
        scanner.stopScan();

        assertEquals("[CAM-9]", listed.toString());
    }
}
