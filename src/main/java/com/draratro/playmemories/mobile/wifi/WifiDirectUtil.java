/*
 * Wraps Android Wi-Fi P2P calls that scan for, connect to and leave a peer whose details come from
 * NdefDescription. Each public action first checks availability on the calling thread; if the
 * check fails, it logs and returns without calling anything. Otherwise it hands the framework call
 * to GUIUtil.runOnThreadPool. The WifiP2pManager and Channel are read from the WifiManagerUtil
 * singleton's mWifiP2pManager and mChannel fields each time, so those fields must be populated
 * before any action runs. Frequency-targeted scanning first tries a vendor P2P manager, then a
 * hidden platform method found by reflection, and finally plain discovery.
 */
package com.draratro.playmemories.mobile.wifi;

import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;
import android.provider.Settings;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.device.NdefDescription;
import com.velnenor.wifi.p2p.SomcWifiP2pManager;

import java.lang.reflect.Method;

public final class WifiDirectUtil {
    /**
     * Log tag used by AdbLog calls here and inside the anonymous listeners.
     */
    private static String TAG = "WifiDirectUtil";

    /**
     * Index n holds the 2.4 GHz centre frequency in MHz for channel n; for example, a channel
     * string "6" parses to 6 and selects 2437. Slot 0 pads the table so that channel numbers index
     * it directly. An index below 0 or above 14 throws ArrayIndexOutOfBoundsException, which the
     * scan's catch turns into the plain-discovery fallback.
     */
    private static int[] sCenterFrequency2GHz = {
        0, // 0 is an invalid value.
        2412, 2417, 2422, 2427, 2432, 2437, 2442, 2447, 2452, 2457, 2462, 2467, 2472, 2484
    };

    /**
     * Requests peer discovery on the NDEF channel's frequency. It tries the vendor manager's
     * frequency-taking discoverPeers first, then WifiP2pManager's discoverOnSpecificFrequency by
     * reflection; any exception switches to an ordinary discoverPeers. The listener receives the
     * result of whichever attempt ran.
     */
    public static void startDirectScanOnSpecificFrequency(final WifiP2pManager.ActionListener listener) {
        AdbLog.verbose$16da05f7(TAG);

        // When this check fails the method returns without touching the listener, so callers
        // waiting on it get neither onSuccess nor onFailure.
        if (!canStartDirectConnection()) {
            AdbLog.debug$16da05f7(TAG);
            return;
        }

        GUIUtil.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    // The vendor path needs both the API flag and a non-null manager; if either is
                    // missing, the reflective path below runs instead.
                    if (WifiSettingUtil.isSomcWifiApiAvailable() && WifiManagerUtil.getInstance().getSomcWifiP2pManager() != null) {
                        SomcWifiP2pManager somcManager = WifiManagerUtil.getInstance().getSomcWifiP2pManager();
                        WifiManagerUtil somcUtil = WifiManagerUtil.getInstance();
                        AdbLog.trace();
                        WifiP2pManager.Channel somcChannel = somcUtil.mChannel;
                        // A non-numeric channel throws NumberFormatException and an out-of-range
                        // one throws ArrayIndexOutOfBoundsException; both land in the catch and
                        // trigger the fallback.
                        int frequency = sCenterFrequency2GHz[Integer.parseInt(NdefDescription.getInstance().getGOChannel())];
                        somcManager.discoverPeers(somcChannel, listener, frequency);

                        (new Object[1])[0] = "discoverPeers on SomcWifiP2pManager success";
                        AdbLog.trace$1b4f7664();
                        // Returning here skips the reflective attempt and the fallback, so only
                        // one discovery request is issued when the vendor call goes through.
                        return;
                    }

                    WifiManagerUtil p2pUtil = WifiManagerUtil.getInstance();
                    AdbLog.trace();
                    WifiP2pManager p2pManager = p2pUtil.mWifiP2pManager;
                    WifiManagerUtil channelUtil = WifiManagerUtil.getInstance();
                    AdbLog.trace();
                    WifiP2pManager.Channel channel = channelUtil.mChannel;
                    int frequency = sCenterFrequency2GHz[Integer.parseInt(NdefDescription.getInstance().getGOChannel())];
                    // getDeclaredMethod throws NoSuchMethodException on platforms without this
                    // method, which also routes to the fallback.
                    Method method = WifiP2pManager.class.getDeclaredMethod(
                            "discoverOnSpecificFrequency", WifiP2pManager.Channel.class, WifiP2pManager.ActionListener.class, int.class);
                    // An exception thrown inside the invoked method arrives wrapped in
                    // InvocationTargetException and is caught like the rest.
                    method.invoke(p2pManager, channel, listener, frequency);
                    AdbLog.debug$16da05f7("WifiHiddenAPIs");
                    return;
                } catch (Exception e) {
                    // One catch covers both attempts, so a failure in the vendor path goes
                    // straight to plain discovery without trying reflection.
                    AdbLog.verbose$16da05f7(WifiDirectUtil.TAG);
                }

                // Fall back to an ordinary peer discovery on all frequencies
                AdbLog.verbose$16da05f7(TAG);
                // The fallback is posted as a separate task rather than run inline; it scans
                // without a frequency and reuses the same listener.
                GUIUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        WifiManagerUtil p2pUtil = WifiManagerUtil.getInstance();
                        AdbLog.trace();
                        WifiP2pManager p2pManager = p2pUtil.mWifiP2pManager;
                        WifiManagerUtil channelUtil = WifiManagerUtil.getInstance();
                        AdbLog.trace();
                        p2pManager.discoverPeers(channelUtil.mChannel, listener);
                    }
                });
            }
        });
    }

    /**
     * Gated only on isWifiDirectApiAvailable, not on NDEF data, so a scan can be stopped even when
     * NDEF info is unavailable; the outcome is only logged.
     */
    public static void stopDirectScan() {
        AdbLog.verbose$16da05f7(TAG);

        if (!isWifiDirectApiAvailable()) {
            AdbLog.debug$16da05f7(TAG);
            return;
        }

        GUIUtil.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                WifiManagerUtil p2pUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                WifiP2pManager p2pManager = p2pUtil.mWifiP2pManager;
                WifiManagerUtil channelUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                // Uses a private listener, so callers cannot learn whether stopping succeeded.
                p2pManager.stopPeerDiscovery(
                    channelUtil.mChannel, new WifiP2pManager.ActionListener() {
                        @Override
                        public void onSuccess() {
                            AdbLog.verbose$16da05f7(WifiDirectUtil.TAG);
                        }
                        @Override
                        public void onFailure(int reason) {
                            "stopPeerDiscovery() : onFailure ".concat(String.valueOf(reason));
                            AdbLog.debug$16da05f7(WifiDirectUtil.TAG);
                        }
                    });
            }
        });
    }

    /**
     * Builds a WifiP2pConfig from the NDEF MAC address and WPS PIN, then asks the framework to
     * connect; the caller's listener reports on that connect request.
     */
    public static void connectDirect(final WifiP2pManager.ActionListener listener) {
        AdbLog.verbose$16da05f7(TAG);

        if (!canStartDirectConnection()) {
            AdbLog.debug$16da05f7(TAG);
            return;
        }

        GUIUtil.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                WifiP2pConfig config = new WifiP2pConfig();
                config.deviceAddress = NdefDescription.getInstance().getMACAddress();
                // Selects WPS keypad setup, which uses the PIN set on the next line; that PIN is
                // taken from NdefDescription as is.
                config.wps.setup = WpsInfo.KEYPAD;
                config.wps.pin = NdefDescription.getInstance().getWPSPIN();
                WifiManagerUtil p2pUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                WifiP2pManager p2pManager = p2pUtil.mWifiP2pManager;
                WifiManagerUtil channelUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                p2pManager.connect(
                    channelUtil.mChannel, config, listener);
            }
        });
    }

    /**
     * Tears down the link with two requests issued back to back, removeGroup then cancelConnect,
     * without waiting for the first to report; each outcome is only logged, so the caller gets no
     * completion signal.
     */
    public static void disconnectDirect() {
        AdbLog.verbose$16da05f7(TAG);

        if (!isWifiDirectApiAvailable()) {
            AdbLog.debug$16da05f7(TAG);
            return;
        }

        GUIUtil.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                WifiManagerUtil p2pUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                WifiP2pManager p2pManager = p2pUtil.mWifiP2pManager;
                WifiManagerUtil channelUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                p2pManager.removeGroup(
                    channelUtil.mChannel, new WifiP2pManager.ActionListener() {
                        @Override
                        public void onSuccess() {
                            AdbLog.verbose$16da05f7(WifiDirectUtil.TAG);
                        }
                        @Override
                        public void onFailure(int reason) {
                            "removeGroup() : onFailure ".concat(String.valueOf(reason));
                            AdbLog.debug$16da05f7(WifiDirectUtil.TAG);
                        }
                    });
                // Issued right after removeGroup on the same channel, so it runs whatever
                // removeGroup's later result turns out to be.
                WifiManagerUtil cancelP2pUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                WifiP2pManager cancelP2pManager = cancelP2pUtil.mWifiP2pManager;
                WifiManagerUtil cancelChannelUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                cancelP2pManager.cancelConnect(
                    cancelChannelUtil.mChannel, new WifiP2pManager.ActionListener() {
                        @Override
                        public void onSuccess() {
                            AdbLog.verbose$16da05f7(WifiDirectUtil.TAG);
                        }
                        @Override
                        public void onFailure(int reason) {
                            "cancelConnect() : onFailure ".concat(String.valueOf(reason));
                            AdbLog.debug$16da05f7(WifiDirectUtil.TAG);
                        }
                    });
            }
        });
    }

    /**
     * Asks the framework for the current peer list; it is skipped entirely when
     * canStartDirectConnection is false, leaving the listener uncalled.
     */
    public static void requestPeers(final WifiP2pManager.PeerListListener listener) {
        AdbLog.verbose$16da05f7(TAG);

        if (!canStartDirectConnection()) {
            AdbLog.debug$16da05f7(TAG);
            return;
        }

        GUIUtil.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                WifiManagerUtil p2pUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                WifiP2pManager p2pManager = p2pUtil.mWifiP2pManager;
                WifiManagerUtil channelUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                p2pManager.requestPeers(
                        channelUtil.mChannel, listener);
            }
        });
    }

    /**
     * Same pattern for group details; the GroupInfoListener is invoked by the framework, not by
     * this class.
     */
    public static void requestGroupInfo(final WifiP2pManager.GroupInfoListener listener) {
        AdbLog.verbose$16da05f7(TAG);

        if (!canStartDirectConnection()) {
            AdbLog.debug$16da05f7(TAG);
            return;
        }

        GUIUtil.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                WifiManagerUtil p2pUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                WifiP2pManager p2pManager = p2pUtil.mWifiP2pManager;
                WifiManagerUtil channelUtil = WifiManagerUtil.getInstance();
                AdbLog.trace();
                p2pManager.requestGroupInfo(
                        channelUtil.mChannel, listener);
            }
        });
    }

    /**
     * Checks run in order and stop at the first decisive one. Tethering multi-mode rules P2P out,
     * then location must be on for the builds BuildImage flags, then the vendor API alone is
     * enough; without it, both hidden platform methods must be found by reflection.
     */
    public static boolean isWifiDirectApiAvailable() {
        if (CameraManagerUtil.isTetheringMultiMode()) {
            return false;
        }

        // Only this branch consults isLocationEnable; on other builds the location state does not
        // affect availability.
        if (BuildImage.isOreoOrLater() && BuildImage.isSony() && !isLocationEnable()) {
            AdbLog.verbose$16da05f7(TAG);
            return false;
        }

        // Returning true here bypasses the reflective checks below, so the hidden platform methods
        // are not required when the vendor API is present.
        if (WifiSettingUtil.isSomcWifiApiAvailable()) {
            return true;
        }

        Method method = null;
        try {
            method = WifiP2pManager.class.getDeclaredMethod(
                "discoverOnSpecificFrequency", WifiP2pManager.Channel.class, WifiP2pManager.ActionListener.class, int.class);
        } catch (Exception e) {
            return false;
        }

        if (method == null) {
            return false;
        }

        try {
            // The second hidden method, on WifiManager, must also exist; its absence is logged and
            // makes the whole API count as unavailable.
            method = WifiManager.class.getDeclaredMethod("enableWifiWithDelayedFirstScan");
        } catch (Exception e) {
            AdbLog.debug$552c4e01();
            return false;
        }

        return method != null;
    }

    /**
     * Scan, connect and query actions need both a usable API and NDEF peer data; stop and
     * disconnect check only the first.
     */
    public static boolean canStartDirectConnection() {
        if (isWifiDirectApiAvailable() && NdefDescription.getInstance().isWifiDirectInfoAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * Reads the secure location_mode setting on every call rather than caching it, so a change to
     * location takes effect on the next availability check.
     */
    public static boolean isLocationEnable() {
        try {
            // LOCATION_MODE_OFF means location is off; any other mode counts as enabled. A
            // missing setting hits the assert and then returns false.
            int location_mode = Settings.Secure.getInt(App.getInstance().getContentResolver(), "location_mode");
            if (location_mode != Settings.Secure.LOCATION_MODE_OFF) {
                return true;
            }
            return false;
        } catch (Settings.SettingNotFoundException e) {
            AdbAssert.shouldNeverReachHere$786b7c60();
        }
        return false;
    }
}
