/*
 * Reports the outcome of an auto-correction command, and both methods carry back a boolean
 * setting.
 */
package com.draratro.playmemories.mobile.btconnection;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.btconnection.internal.IBluetoothCommandCallback;

public interface IBluetoothAutoCorrectionCallback extends IBluetoothCommandCallback {
    /**
     * When a deferred command fails to start, the facade passes its dialogCanceled argument as
     * desiredSetting.
     */
    void onChangeFailure(final boolean desiredSetting, @NonNull final EnumBluetoothLocationTransferError enumBluetoothLocationTransferError);

    void onChangeSuccess(final boolean desiredSetting);
}
