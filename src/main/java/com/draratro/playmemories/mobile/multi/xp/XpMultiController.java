/*
 * A controller for the multi-camera screen that also receives Wi-Fi control callbacks. Only the
 * camera-disconnect notice acts: it closes the activity. Connection errors, status changes and
 * scan results are ignored. When stopped, the controller unregisters itself from the shared
 * WifiControlUtil instance.
 */
package com.draratro.playmemories.mobile.multi.xp;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlErrorType;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.IWifiControlUtilCallback;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

public final class XpMultiController extends AbstractAggregatedController implements IWifiControlUtilCallback {
    public XpMultiController(Activity activity, EnumCameraGroup group) {
        super(activity, group);
    }

    public MessageDialog mMessageDialog;

    @Override
    public final void onCameraDisconnected(boolean isToFinish) {
        // The isFinishing check keeps finish from being requested again while the activity is
        // already closing. isToFinish is not read, so any disconnect ends the screen.
        if (!mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    @Override
    public final void onConnectionError(String str, EnumWifiControlErrorType errorType) {
    }

    @Override
    public final void onConnectionStatusChanged(EnumWifiControlState wifiControlConnectionState, EnumWifiControlState next, String str) {
    }

    @Override // com.draratro.playmemories.mobile.wifi.control.IWifiControlUtilCallback
    public final void onScanResultAvailable() {
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This runs after the parent's stop work, so no further Wi-Fi callback reaches this
        // controller once it has stopped.
        WifiControlUtil.getInstance().unregisterCallback(this);
    }
}
