package com.draratro.playmemories.mobile;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.wifi.WiFiOffCommandUtil;

/**
 * Hears the end of the camera Wi-Fi off command sent when a viewer closed while a movie played
 * outside the app: once the camera is off the network, the screens that talk to it close.
 */
public final class ContextManager$3 implements WiFiOffCommandUtil.IListener {
    @Override
    public final void onExecuted() {
        AdbLog.trace();
        ContextManager.sInstance.finishAllFunctionContexts();
    }

    @Override
    public final void onExecutionFailed() {
        AdbLog.warning();
    }
}
