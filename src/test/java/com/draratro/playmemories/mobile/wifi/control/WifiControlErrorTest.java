package com.draratro.playmemories.mobile.wifi.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.draratro.playmemories.mobile.AppSandboxRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The Wi-Fi control reports the camera network's authentication states as their errors. */
@RunWith(AppSandboxRunner.class)
public class WifiControlErrorTest {
    @Test
    public void authenticationStatesAreReportedAsTheirErrors() {
        // A phone on Wi-Fi has its DHCP information (the connection-error log reads it).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setDhcpInfo(new DhcpInfo());
        final List<EnumWifiControlErrorType> errors = new ArrayList<>();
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
        assertEquals(List.of(EnumWifiControlErrorType.NoWifiConfiguration, EnumWifiControlErrorType.ErrorAuthenticating), errors);
    }
}
