/*
 * Runs when the re-search started by checkAlive has found no camera within its timeout. While
 * mAliveChecking is still set, it stops discovery, removes the primary camera as a TransportError
 * and ends the check. cameraFound clears that field first, which turns this task into a no-op.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.TimerTask;

final class CheckAliveTimeoutTask extends TimerTask {
    final WifiSingleCameraManager mManager;

    CheckAliveTimeoutTask(final WifiSingleCameraManager manager) {
        super();
        this.mManager = manager;
    }

    @Override
    public final void run() {
        if (this.mManager.mAliveChecking == null) {
            return;
        }
        AdbLog.anonymousTrace$70a742d2("TimerTask");
        SsdpUtil.getInstance().stopDiscovery();
        if (AdbAssert.isNotNull$75ba1f9f(this.mManager.mPrimary)) {
            this.mManager.removeCamera(this.mManager.mPrimary, ICameraManager.EnumRemovalReason.TransportError);
        }
        this.mManager.mAliveChecking = null;
    }
}
