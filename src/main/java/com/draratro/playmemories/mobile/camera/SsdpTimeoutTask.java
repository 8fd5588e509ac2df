/*
 * Runs when no camera has answered the discovery started after a new Wi-Fi connection within
 * sSsdpTimeout. It stops discovery, logs an M-SEARCH timeout to the Wi-Fi connect error log and
 * calls cameraFailedToConnect on each listener registered under EnumCameraGroup.All. cameraFound
 * cancels the timer first, so on success the task normally never runs.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.analytics.connectlog.EnumErrorInfo;
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.TimerTask;

final class SsdpTimeoutTask extends TimerTask {
    final WifiSingleCameraManager mManager;

    SsdpTimeoutTask(final WifiSingleCameraManager manager) {
        super();
        this.mManager = manager;
    }

    @Override
    public final void run() {
        AdbLog.anonymousTrace$70a742d2("TimerTask");

        SsdpUtil.getInstance().stopDiscovery();
        WiFiConnectErrorLogUtil.INSTANCE.writeErrorInfo(EnumErrorInfo.MSearchTimeout);
        for (final ICameraManager.ICameraManagerListener listener : this.mManager.mListeners.mListeners.get(EnumCameraGroup.All)) {
            listener.cameraFailedToConnect();
        }
    }
}
