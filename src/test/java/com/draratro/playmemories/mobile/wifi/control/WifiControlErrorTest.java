/*
 * Two tests against the WifiControlUtil singleton. The first registers a callback that collects
 * connection errors, then sets the Unauthenticated and AuthenticationError states and expects one
 * error for each, in order. The second creates a delayed save for an SSID and key, moves the
 * control to Connected and disconnects from the camera. It then polls for up to five seconds for a
 * saved network with that SSID and checks its pre-shared key.
 */
package com.draratro.playmemories.mobile.wifi.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.wifi.WifiLegacyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi control reports the camera network's authentication states as their errors, and a delayed save
 * writes the camera's network once the camera is disconnected.
 */
@RunWith(AppSandboxRunner.class)
public class WifiControlErrorTest {
    @Test
    public void authenticationStatesAreReportedAsTheirErrors() {
        // A phone on Wi-Fi has its DHCP information (the connection-error log reads it).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setDhcpInfo(new DhcpInfo());
        final List<EnumWifiControlErrorType> errors = new ArrayList<>();
        // Registered on the singleton. Only connection errors are recorded; the other three
        // callbacks do nothing.
        WifiControlUtil.getInstance().registerCallback(new IWifiControlUtilCallback() {
            @Override
            public void onCameraDisconnected(final boolean byUser) {
            }

            @Override
            public void onConnectionError(final String ssid, final EnumWifiControlErrorType error) {
                errors.add(error);
            }

            @Override
            public void onConnectionStatusChanged(final EnumWifiControlState from, final EnumWifiControlState to, final String ssid) {
            }

            @Override
            public void onScanResultAvailable() {
            }
        });
        WifiControlUtil.getInstance().setWifiControlState(EnumWifiControlState.Unauthenticated);
        WifiControlUtil.getInstance().setWifiControlState(EnumWifiControlState.AuthenticationError);
        // List equality checks order and count: exactly these two errors, one per state change.
        assertEquals(List.of(EnumWifiControlErrorType.NoWifiConfiguration, EnumWifiControlErrorType.ErrorAuthenticating), errors);
    }

    @Test
    public void aDelayedSaveWritesTheCameraNetworkOnceTheCameraDisconnects() throws Exception {
        // Created before the state changes, so the save is pending when the camera disconnects. No
        // reference to it is kept.
        new SaveWifiConfigurationWithDelay("DIRECT-sv01", "standin1");
        WifiControlUtil.getInstance().setWifiControlState(EnumWifiControlState.Connected);
        WifiControlUtil.getInstance().disconnectFromCamera();
        // The save runs on the thread pool.
        for (int i = 0; i < 50 && WifiLegacyUtil.getLatestWifiConfigurationFromSsid("DIRECT-sv01") == null; i++) {
            Thread.sleep(100);
        }
        final WifiConfiguration saved = WifiLegacyUtil.getLatestWifiConfigurationFromSsid("DIRECT-sv01");
        // WifiConfiguration holds an ASCII passphrase in double quotes. A missing network maps to
        // null, so the failure reads as a value mismatch.
        assertEquals("\"standin1\"", saved == null ? null : saved.preSharedKey);
    }
}
