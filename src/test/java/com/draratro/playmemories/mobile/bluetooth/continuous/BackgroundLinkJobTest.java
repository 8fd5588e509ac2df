package com.draratro.playmemories.mobile.bluetooth.continuous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil;
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject;
import com.draratro.playmemories.mobile.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import standin.blecamera.BleCamera;

/** J14 in the background: with transfer on for the registered camera, opening the home screen links it and sends the position. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLinkJobTest {
    @Test
    public void homeScreenStartsTheLinkThatSendsThePosition() {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        final BleCamera camera = new BleCamera(app, "AA:00:00:00:01:07", "CAM-17", 0x6400, "E6");
        camera.powerOn = true;
        camera.paired = true;
        shadowOf(camera.device).setBondState(BluetoothDevice.BOND_BONDED);
        final RegisteredCameraObject registered = new RegisteredCameraObject();
        registered.setBtMacAddress(camera.device.getAddress());
        registered.setFriendlyName(camera.name);
        registered.setModelName(camera.modelCode);
        registered.setFirmwareVersion(camera.firmwareVersion);
        registered.setWifiUuid("");
        registered.setLocationTransferSetting(true);
        registered.setManufacturerData(camera.manufacturerData());
        registered.setLastUpdateDate(new Date());
        RegisteredCameraUtil.cameraDb.addRegisteredCamera(registered);
        RegisteredCameraUtil.changeTargetCamera(camera.device.getAddress());

        Robolectric.buildActivity(HomeActivity.class).setup();
        // The system creates the foreground service the app asked for.
        final Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BluetoothContinuousConnectionService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(BluetoothContinuousConnectionService.class, service).create();
        camera.advertise();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6812345);
        fix.setLongitude(139.7671234);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertFalse(camera.locations.isEmpty());
        assertEquals(95, camera.locations.get(camera.locations.size() - 1).length);
    }
}
