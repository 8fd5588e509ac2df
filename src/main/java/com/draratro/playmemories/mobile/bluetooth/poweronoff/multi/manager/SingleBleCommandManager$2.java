/*
 * Receives the Wi-Fi info result that fetchWifiInfo asked for after a power-on. Failure ends the
 * command. Success ends it too and then opens the caution dialog, whose confirming button joins
 * the camera's network with the SSID, password and BSSID the camera sent. Cancel only clears the
 * target.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager;

import com.draratro.playmemories.mobile.btconnection.EnumBluetoothWifiInfoError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothWifiInfoCallback;
import com.draratro.playmemories.mobile.btconnection.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

/**
 * With the camera's access point the phone joins its Wi-Fi, once the user has read the caution
 * about leaving the current network.
 */
public final class SingleBleCommandManager$2 implements IBluetoothWifiInfoCallback {
    public final SingleBleCommandManager mManager;

    public SingleBleCommandManager$2(final SingleBleCommandManager manager) {
        mManager = manager;
    }

    @Override
    public final void onCancel() {
        AdbLog.trace();
        mManager.mTargetDevice = null;
    }

    @Override
    public final void onGettingWifiInfoFailure(final EnumBluetoothWifiInfoError error) {
        AdbLog.trace(error);
        mManager.commandEnd();
    }

    @Override
    public final void onGettingWifiInfoStarted() {
        AdbLog.trace();
    }

    @Override
    public final void onGettingWifiInfoSuccess(final ReceivedBleCameraInfo info) {
        AdbLog.trace();
        // commandEnd runs before the dialog opens, so the progress is gone and the list is
        // scanning again while the user reads the caution; destroy dismisses the dialog if it is
        // still up.
        mManager.commandEnd();
        mManager.mWifiCautionDialog.show(mManager.mActivity, (dialog, which) ->
                WifiControlUtil.getInstance().connect(new ConnectionInfo(info.mSsid, info.mPassword, info.mBssid)), info.mSsid);
    }
}
