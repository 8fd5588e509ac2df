/*
 * Checks background location transfer end to end. A bonded camera is registered as target with
 * transfer on, and the first-start flow opens home, which asks to start
 * BluetoothContinuousConnectionService. The test builds that service from the recorded intent,
 * lets the camera advertise and feeds one GPS fix through the LocationManager shadow. It then
 * expects a 95-byte location payload at the camera.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.btconnection.BleTestHost;
import com.draratro.playmemories.mobile.splash.FirstStartHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.blecamera.BleCamera;

/** Location transfer in the background: with transfer on for the registered camera, the home screen the first start opens links it and sends the position. */
@RunWith(AppSandboxRunner.class)
public class BackgroundLinkTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void homeScreenStartsTheLinkThatSendsThePosition() throws Exception {
        final BleCamera camera = BleTestHost.pairedCamera("AA:00:00:00:01:07", "CAM-17", "E6");
        // The settings callback turns location transfer on before the camera is stored.
        BleTestHost.registerAsTarget(camera, registered -> registered.setLocationTransferSetting(true));
        final Application app = RuntimeEnvironment.getApplication();

        FirstStartHost.openHome();
        // The system creates the foreground service the app asked for.
        final Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BluetoothContinuousConnectionService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(BluetoothContinuousConnectionService.class, service).create();
        // The camera advertises only after the service exists. Five seconds of looper time let the
        // link form before the fix is simulated.
        camera.advertise();
        BleTestHost.runFor(5);
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6812345);
        fix.setLongitude(139.7671234);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        BleTestHost.runFor(5);

        assertFalse(camera.locations.isEmpty());
        // Only the last payload is checked, since more than one may arrive during the runs.
        assertEquals(95, camera.locations.get(camera.locations.size() - 1).length);
    }
}
