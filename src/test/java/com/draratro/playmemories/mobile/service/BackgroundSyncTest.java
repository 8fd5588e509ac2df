/*
 * Runs auto sync end to end in a Robolectric sandbox. The test stores the camera's SSID with auto
 * sync on, then makes the phone keep, see and join that network with its screen off, and sends the
 * boot broadcast. Robolectric only records the services an app starts and never runs them, so
 * bringUp takes each recorded intent off the queue and creates the service: first the Wi-Fi
 * scanner, then the sync service. The test then waits for SyncService to stop and counts the files
 * in the saving destination.
 */
package com.draratro.playmemories.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.devicelist.PhoneWifi;
import com.draratro.playmemories.mobile.service.sync.SyncService;
import com.draratro.playmemories.mobile.service.wifi.WiFiScannerService;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** After the phone starts, the registered camera's Wi-Fi is found and its new picture is synced in the background. */
@RunWith(AppSandboxRunner.class)
public class BackgroundSyncTest {
    /**
     * One string serves as the stored camera SSID, the saved network, the scan result and the
     * joined network, so all four match.
     */
    private static final String SSID = "DIRECT-abE1:Stand-in Camera";

    /**
     * Declared as a rule, so the camera runs for each test; pictures=1 is why the test expects
     * exactly one new file in the destination.
     */
    @Rule
    public final CameraBesidePhone mCamera = new CameraBesidePhone("offer=sync", "services=contentSync,system,accessControl", "http=0", "ssdp=0", "ptp=0", "pictures=1").withStorage();

    /** Plays the system: brings up the next service the app started of this type, running the main looper meanwhile. */
    public static <T extends Service> T bringUp(final Class<T> type, final int seconds) throws InterruptedException {
        final Application app = RuntimeEnvironment.getApplication();
        // Polls until the deadline in real time; each empty poll also moves the main looper on by
        // 200 ms so the app's posted work can start the service.
        for (final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds); System.nanoTime() < end; ) {
            // A recorded intent for another service type is dropped, and the loop checks the next
            // one at once without idling.
            final Intent started = shadowOf(app).getNextStartedService();
            if (started != null && started.getComponent().getClassName().equals(type.getName())) {
                // Creates the service from the app's own intent and calls onStartCommand with
                // flags 0 and start id 1, as the system would after a start.
                return Robolectric.buildService(type, started).create().startCommand(0, 1).get();
            } else if (started == null) {
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
        }
        // fail throws, so the null return only satisfies the compiler.
        fail(type.getSimpleName() + " is started");
        return null;
    }

    @Test
    public void theRegisteredCamerasNewPictureIsCopiedAfterThePhoneStarts() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The camera was registered by pairing and offers content sync, which turned auto sync on.
        SharedPreferenceReaderWriter.getInstance(app).putString(EnumSharedPreference.SmartphoneSync_CameraSsid, SSID);
        SharedPreferenceReaderWriter.getInstance(app).putBoolean(EnumSharedPreference.SmartphoneSync_AutoSync, true);
        // The phone keeps the camera's network, sees it on air, lies with its screen off and is on the camera's Wi-Fi.
        final WifiConfiguration saved = new WifiConfiguration();
        // WifiConfiguration keeps a text SSID inside double quotes, while the ScanResult below
        // uses the bare name.
        saved.SSID = "\"" + SSID + "\"";
        app.getSystemService(WifiManager.class).addNetwork(saved);
        final ScanResult onAir = new ScanResult();
        onAir.SSID = SSID;
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(Collections.singletonList(onAir));
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        PhoneWifi.join(SSID);
        final File destination = new File(SavingDestinationSettingUtil.getSavingDestinationPath());
        // list() returns null when the folder does not yet exist; the assertion counts that as
        // zero files.
        final String[] before = destination.list();

        // setPackage limits the boot broadcast to this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        bringUp(WiFiScannerService.class, 5);
        // The sync service gets a 60 s window because it starts only after the scanner has done
        // its work.
        bringUp(SyncService.class, 60);
        // Waits at most 30 s for the sync to finish, idling the looper between checks so that
        // callbacks posted to the main thread run.
        for (final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30); SyncService.isRunning() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("the sync ends", !SyncService.isRunning());
        // Expects the earlier count plus one: with no folder before and one picture on the camera,
        // that is 0 + 1 = 1.
        assertEquals("the camera's new picture is saved on the phone", (before == null ? 0 : before.length) + 1,
                destination.list().length);
    }
}
