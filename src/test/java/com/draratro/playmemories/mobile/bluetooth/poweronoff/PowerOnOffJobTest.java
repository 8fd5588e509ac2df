package com.draratro.playmemories.mobile.bluetooth.poweronoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.draratro.playmemories.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.blecamera.BleCamera;

/** J13: on the power screen a tap turns the listed camera off, and a second tap turns it on again. */
@RunWith(RobolectricTestRunner.class)
public class PowerOnOffJobTest {
    @Test
    public void tapsTurnTheCameraOffAndOn() {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        final BleCamera camera = new BleCamera(app, "AA:00:00:00:01:02", "CAM-12", 0x6400, "E2");
        camera.powerOn = true;
        camera.pairingEnabled = false;
        camera.paired = true;
        shadowOf(camera.device).setBondState(BluetoothDevice.BOND_BONDED);

        final PowerOnOffActivity activity = Robolectric.buildActivity(PowerOnOffActivity.class).setup().get();
        camera.advertise();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        final ListView list = activity.findViewById(R.id.bluetooth_activity_list);
        assertEquals(1, list.getAdapter().getCount());

        shadowOf(list).performItemClick(0);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(camera.powerOn);
        assertTrue(camera.writes.contains("CC02:0200"));

        camera.advertise();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(list).performItemClick(0);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(camera.powerOn);
    }
}
