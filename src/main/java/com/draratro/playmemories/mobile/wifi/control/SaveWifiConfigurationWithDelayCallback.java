/*
 * Listener that waits for a camera disconnect, then removes itself from WifiControlUtil and hands
 * a SaveWifiConfigurationRunnable to the thread pool, so the save runs off the notifying thread.
 * The other three events are ignored.
 */
package com.draratro.playmemories.mobile.wifi.control;

import android.net.wifi.ScanResult;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.List;

final class SaveWifiConfigurationWithDelayCallback implements IWifiControlUtilCallback {
    @Override public final void onCameraDisconnected(final boolean forced) {
        AdbLog.trace();
        // Unregistering before scheduling keeps this listener from being notified again once the
        // save is queued.
        WifiControlUtil.getInstance().unregisterCallback(
                this);
        GUIUtil.runOnThreadPool(
                new SaveWifiConfigurationRunnable(this));
    }
    @Override public final void onConnectionStatusChanged(final EnumWifiControlState oldState, final EnumWifiControlState newState, final String errorMessage) {
        // Do nothing
    }
    @Override public final void onScanResultAvailable() {
        // Do nothing
    }
    @Override public final void onConnectionError(final String cameraSsid, final EnumWifiControlErrorType errorType) {
        // Do nothing
    }
    /**
     * Supplies the SSID and password that the runnable reads when it runs.
     */
    final SaveWifiConfigurationWithDelay delay;
    SaveWifiConfigurationWithDelayCallback(final SaveWifiConfigurationWithDelay delay) {
        this.delay = delay;
    }
}
