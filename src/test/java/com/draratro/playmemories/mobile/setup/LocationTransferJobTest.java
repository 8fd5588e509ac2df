package com.draratro.playmemories.mobile.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Switch;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil;
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import standin.blecamera.BleCamera;

/** J14: turning location transfer on for the target camera sends it the phone's position (95 bytes). */
@RunWith(RobolectricTestRunner.class)
public class LocationTransferJobTest {
    @Test
    public void switchOnSendsThePhonesPosition() {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        final BleCamera camera = new BleCamera(app, "AA:00:00:00:01:06", "CAM-16", 0x6400, "E6");
        camera.powerOn = true;
        camera.paired = true;
        shadowOf(camera.device).setBondState(BluetoothDevice.BOND_BONDED);
        final RegisteredCameraObject registered = new RegisteredCameraObject();
        registered.setBtMacAddress(camera.device.getAddress());
        registered.setFriendlyName(camera.name);
        registered.setModelName(camera.modelCode);
        registered.setFirmwareVersion(camera.firmwareVersion);
        registered.setWifiUuid("");
        registered.setTransferNotificationSetting(false);
        registered.setManufacturerData(camera.manufacturerData());
        registered.setLastUpdateDate(new Date());
        RegisteredCameraUtil.cameraDb.addRegisteredCamera(registered);
        RegisteredCameraUtil.changeTargetCamera(camera.device.getAddress());

        final LocationTransferSetupActivity activity = Robolectric.buildActivity(LocationTransferSetupActivity.class).setup().get();
        camera.advertise();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        final Switch transfer = activity.findViewById(R.id.location_transfer_setup_switch);
        transfer.setPressed(true);
        transfer.performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6812345);
        fix.setLongitude(139.7671234);
        fix.setTime(1760000000000L);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertFalse(camera.locations.isEmpty());
        final byte[] payload = camera.locations.get(camera.locations.size() - 1);
        assertEquals(95, payload.length);
        assertEquals(ByteBuffer.wrap(ByteBuffer.allocate(4).putInt(356812345).array()), ByteBuffer.wrap(Arrays.copyOfRange(payload, 11, 15)));
    }
}
