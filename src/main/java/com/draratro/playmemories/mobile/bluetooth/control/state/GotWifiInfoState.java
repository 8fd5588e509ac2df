/*
 * Holds the ReceivedBleCameraInfo built from the read SSID and password. When moved to IdleState,
 * it disconnects and reports success with that info to the callback, and only then lets the base
 * class make the switch.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import com.draratro.playmemories.mobile.bluetooth.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class GotWifiInfoState extends AbstractBluetoothState {
    public GotWifiInfoState(BluetoothCommandUtil bluetoothCommandUtil, ReceivedBleCameraInfo receivedBleCameraInfo) {
        super(bluetoothCommandUtil, receivedBleCameraInfo);
    }

    @Override
    public void updateStatus(AbstractBluetoothState newState) {
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("newState =").append(newState).toString());
        // Any other target skips the disconnect and the report and goes straight to the base-class
        // switch.
        if (newState instanceof IdleState) {
            this.mBluetoothCommandUtil.disconnect();
            this.mBluetoothCommandUtil.notifyCallback(true, EnumBluetoothCommandError.None, this.mCameraInfo);
        }
        super.updateStatus(newState);
    }
}
