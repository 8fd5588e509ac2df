/*
 * Wi-Fi info command callback with start, success carrying the received camera info, and failure,
 * which the facade sends as CommandFailure.
 */
package com.draratro.playmemories.mobile.btconnection;

import com.draratro.playmemories.mobile.btconnection.internal.IBluetoothCommandCallback;

public interface IBluetoothWifiInfoCallback extends IBluetoothCommandCallback {
    void onGettingWifiInfoFailure(EnumBluetoothWifiInfoError enumBluetoothWifiInfoError);

    void onGettingWifiInfoStarted();

    void onGettingWifiInfoSuccess(ReceivedBleCameraInfo receivedBleCameraInfo);
}
