package com.draratro.playmemories.mobile.service;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.WebStandInRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import androidx.work.WorkManager;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.camera.CameraLogDownloader;
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil;
import com.draratro.playmemories.mobile.devicelist.PhoneWifi;
import com.draratro.playmemories.mobile.service.scheduler.work.WifiConnectErrorLogUploadWorker;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The works the app schedules at its start send the saved Wi-Fi connect error log and camera log to the upload server; analytics leave only with consent. */
@RunWith(AppSandboxRunner.class)
// WorkManager times its works by the wall clock: instrumented, it reads the clock the looper advances.
@Config(instrumentedPackages = "androidx.work")
public class LogUploadWorkTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Before
    public void setUp() {
        // A phone on a network always has DHCP info; Robolectric's Wi-Fi manager starts without.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setDhcpInfo(new DhcpInfo());
    }

    @Test
    public void scheduledUploadSendsTheConnectErrorLogAndNoAnalyticsWithoutConsent() throws Exception {
        WiFiConnectErrorLogUtil.INSTANCE.writeLogBeforeWiFiConnection("DIRECT-ab12:CAM-A", null);
        WiFiConnectErrorLogUtil.INSTANCE.addSaveLog();
        CameraLogDownloader camera = new CameraLogDownloader("00:11:22:33:44:55", "CAM-A", null, null);
        camera.mDeviceNumber = "SN-1".getBytes(StandardCharsets.US_ASCII);
        camera.mDeviceFileCallback.downloadCompleted(null, "camera log".getBytes(StandardCharsets.US_ASCII));
        Tracker.Holder.sInstance.count(EnumVariable.DevHitsOfQuickViewer);

        // The phone's network is validated.
        PhoneWifi.activeNetworkValidated();
        // WorkManager's queue runs in order: once this answers, the works App enqueued at its start wait their minute.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(WifiConnectErrorLogUploadWorker.NAME).get();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        for (int i = 0; i < 100 && (mWeb.web.received.get("/upload/IEM_ERR.php") == null || mWeb.web.received.get("/upload/SET.php") == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, mWeb.web.received.get("/upload/IEM_ERR.php").size());
        assertTrue(new String(mWeb.web.received.get("/upload/IEM_ERR.php").get(0), StandardCharsets.UTF_8).contains("DIRECT-ab12:CAM-A"));
        assertTrue(new String(mWeb.web.received.get("/upload/SET.php").get(0), StandardCharsets.US_ASCII).contains("camera log"));
        assertNull(mWeb.web.received.get("/analytics"));
    }
}
