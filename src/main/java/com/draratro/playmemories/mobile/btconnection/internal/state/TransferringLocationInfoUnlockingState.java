/*
 * Releases the camera's location-info lock under the SendLocation command by writing
 * LOCATION_INFO_LOCK_VALUE_UNLOCKED to characteristic 0000DD30, then reports the final outcome to
 * the location-transfer callback. onEnter issues the write and arms a 30000 ms timeout, and
 * onGattCharacteristicWrite ends with mExistingError on success, so an error handed in at
 * construction is still reported after a successful release. Failing to issue the write and a
 * failed write both report CommandFailure, and a timeout reports TimeOut. Every path ends in
 * commandEnd, which finalizes the command and calls exactly one of the callback's success or
 * failure methods.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.btconnection.EnumBluetoothLocationTransferError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothLocationTransferCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

public final class TransferringLocationInfoUnlockingState extends AbstractBluetoothState {
    public TransferringLocationInfoUnlockingState(@NonNull final BluetoothStateMachine stateMachine, @NonNull final BluetoothGattAgent gattAgent, @NonNull final IBluetoothLocationTransferCallback locationTransferCallback, @Nullable final EnumBluetoothLocationTransferError existingError) {
        super(stateMachine, gattAgent, EnumBluetoothCommand.SendLocation, 30 * 1000, locationTransferCallback);
        mLocationTransferCallback = locationTransferCallback;
        // When existingError is null and the unlock write succeeds, commandEnd reports
        // onTransferSuccess; otherwise that error is reported through onTransferFailure.
        mExistingError = existingError;
    }

    @Override
    public boolean onEnter() {
        AdbLog.trace(mGattPhase);
        if (requireWriteLocationCharacteristic("0000DD30", BluetoothGattUtil.LOCATION_INFO_LOCK_VALUE_UNLOCKED)) {
            mGattPhase = EnumGattPhase.Communication;
            // The phase is set to Communication here; a write response arriving in any other phase
            // is ignored.
            this.mStateMachine.startCommandTimeout(this.mCommandTimeoutAction, 30 * 1000);
        } else {
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
        return true;
    }

    @Override
    public void onGattDisconnected() {
        AdbLog.trace(mGattPhase);
        // A disconnect reports a null error, which commandEnd treats as onTransferSuccess,
        // whatever mExistingError holds.
        commandEnd(null);
    }

    @Override
    public void onGattCharacteristicWrite(@NonNull final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(characteristic, status, mGattPhase);

        if (mGattPhase != EnumGattPhase.Communication) {
            return;
        }

        if (status == BluetoothGatt.GATT_SUCCESS) {
            AdbLog.information();
            commandEnd(mExistingError);
        } else {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to release location info lock. status: " + status);
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
    }

    @Override
    public void onCommandTimeout() {
        AdbLog.trace(mGattPhase);
        commandEnd(EnumBluetoothLocationTransferError.TimeOut);
    }

    public final void commandEnd(@Nullable final EnumBluetoothLocationTransferError error) {
        AdbLog.trace(error, mGattPhase);
        // No camera info listener is removed here, since this state never registers one.
        commandFinalize();
        if (error == null) {
            mLocationTransferCallback.onTransferSuccess();
        } else {
            mLocationTransferCallback.onTransferFailure(error);
        }
    }

    public final IBluetoothLocationTransferCallback mLocationTransferCallback;
    public final EnumBluetoothLocationTransferError mExistingError;
}
