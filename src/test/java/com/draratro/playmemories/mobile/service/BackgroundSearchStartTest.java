/*
 * Connects to a camera offering pairing, accepts its function and polls the application's started
 * services until one appears. It checks that the first started service is WiFiScannerService.
 */
package com.draratro.playmemories.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.devicelist.WifiConnectTestAccess;
import com.draratro.playmemories.mobile.service.wifi.WiFiScannerService;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Background sync: taking a content-sync camera's function turns on the background search for the registered camera. */
@RunWith(AppSandboxRunner.class)
public class BackgroundSearchStartTest {
    @Rule
    public final CameraBesidePhone mCamera = new CameraBesidePhone("offer=pairing", "http=0", "ssdp=0", "ptp=0");

    @Test
    public void aContentSyncCameraStartsTheBackgroundSearch() throws Exception {
        WifiConnectTestAccess.acceptCameraFunction(WifiConnectTestAccess.connectByPassword("stand-in1"));
        Intent started = null;
        // Up to 100 rounds: advance the main looper by 100 ms, take the next started service if
        // there is one, and sleep 50 ms so background work can run. The loop ends on the first
        // service found.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Thread.sleep(50);
        }
        assertNotNull("a service is started", started);
        // Only the first started service is checked, since getNextStartedService removed it from
        // the queue.
        assertEquals(WiFiScannerService.class.getName(), started.getComponent().getClassName());
    }
}
