package com.draratro.playmemories.mobile.bluetooth.continuous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.draratro.playmemories.mobile.btconnection.BleTestHost;
import com.draratro.playmemories.mobile.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.blecamera.BleCamera;

/** J14 in the background: with transfer on for the registered camera, opening the home screen links it and sends the position. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLinkJobTest {
    @Test
    public void homeScreenStartsTheLinkThatSendsThePosition() {
        final BleCamera camera = BleTestHost.pairedCamera("AA:00:00:00:01:07", "CAM-17", "E6");
        BleTestHost.registerAsTarget(camera, registered -> registered.setLocationTransferSetting(true));
        final Application app = RuntimeEnvironment.getApplication();

        Robolectric.buildActivity(HomeActivity.class).setup();
        // The system creates the foreground service the app asked for.
        final Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BluetoothContinuousConnectionService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(BluetoothContinuousConnectionService.class, service).create();
        camera.advertise();
        BleTestHost.runFor(5);
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6812345);
        fix.setLongitude(139.7671234);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        BleTestHost.runFor(5);

        assertFalse(camera.locations.isEmpty());
        assertEquals(95, camera.locations.get(camera.locations.size() - 1).length);
    }
}
