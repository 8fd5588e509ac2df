/*
 * Builds a BluetoothLeDevice from a BleCamera's advertisement and checks what ManufacturerData
 * reads from it: the name, version, model code, power state and enabled functions. A second test
 * passes raw byte arrays straight to ManufacturerData and checks the values it then holds.
 */
package com.draratro.playmemories.mobile.btconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.multidex.MultiDexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.blecamera.BleCamera;

/** A scanned advertisement becomes a device with its name and the camera's flags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MultiDexApplication.class)
public class ManufacturerDataTest {
    @Test
    public void advertisementGivesVersionModelAndFlags() {
        final BleCamera camera = new BleCamera(BleTestHost.start(), "AA:00:00:00:00:01", "CAM-1", 0x6500, "E1");
        // Set before advertisement() is called, because the asserted mIsCameraOn comes from the
        // bytes that call returns.
        camera.powerOn = true;
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);

        assertEquals("CAM-1", device.getName());
        assertEquals(0x6500, device.mManufacturerData.mVersion);
        assertEquals("E1", device.mManufacturerData.mModelCode);
        assertTrue(device.mManufacturerData.mIsCameraOn);
        // The same data enables remote power and pairing but reports no UXP support.
        assertTrue(device.mManufacturerData.isFunctionEnabled(EnumBleFunction.RemotePowerOnOff));
        assertTrue(device.mManufacturerData.isFunctionEnabled(EnumBleFunction.Pairing));
        assertFalse(device.mManufacturerData.isUxpSupported());
    }

    @Test
    public void foreignOrShortDataKeepsDefaults() {
        // Neither array fills in the fields. The eleven-byte array leaves mVersion at -1, and the
        // three-byte array leaves mModelCode empty.
        assertEquals(-1, new ManufacturerData(new byte[] {0x4C, 0x00, 0x03, 0x00, 0x64, 0x00, 0x41, 0x42, 0x21, (byte) 0xC0, 0x00}).mVersion);
        assertEquals("", new ManufacturerData(new byte[] {0x2D, 0x01, 0x03}).mModelCode);
    }
}
