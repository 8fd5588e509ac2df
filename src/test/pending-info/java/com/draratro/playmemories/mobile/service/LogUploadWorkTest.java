package com.draratro.playmemories.mobile.service;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUploader;
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.web.WebStandIn;

/** The upload the scheduled work runs sends the saved Wi-Fi connect error log to the upload server; analytics leave only with consent. */
@RunWith(AppSandboxRunner.class)
public class LogUploadWorkTest {
    private WebStandIn web;

    @Before
    public void startServer() throws Exception {
        web = new WebStandIn().start();
        // A phone on a network always has DHCP info; Robolectric's Wi-Fi manager starts without.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
    }

    @After
    public void stopServer() {
        web.stop();
    }

    @Test
    public void connectErrorLogIsUploadedAndAnalyticsWaitForConsent() throws Exception {
        WiFiConnectErrorLogUtil.INSTANCE.writeLogBeforeWiFiConnection("DIRECT-ab12:CAM-A", null);
        WiFiConnectErrorLogUtil.INSTANCE.addSaveLog();
        // What WifiConnectErrorLogUploadWorker runs on the thread pool.
        new WiFiConnectErrorLogUploader().mUpload.run();
        for (int i = 0; i < 100 && web.received.get("/upload/IEM_ERR.php") == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, web.received.get("/upload/IEM_ERR.php").size());

        // No privacy-policy consent: counting and dispatching send nothing.
        Tracker.Holder.sInstance.count(EnumVariable.DevHitsOfQuickViewer);
        Tracker.Holder.sInstance.dispatch();
        assertNull(web.received.get("/analytics"));
    }
}
