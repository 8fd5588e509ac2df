/*
 * Switches one camera auto-correction setting on or off. The target is a location-service
 * characteristic, found by the prefix in mUuidPrefix. onEnter writes the enabled or disabled value
 * and starts a 30-second timer. It then waits for the write callback, the timeout or a disconnect.
 * Each of these ends in commandEnd, which finalizes the state and reports success or an error.
 * Subclasses decide how the stored setting changes on success or failure.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.btconnection.EnumBluetoothLocationTransferError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothAutoCorrectionCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

/**
 * タイムゾーンおよびサマータイム/エリアラベルの自動補正設定を変更するためのステートです。
 */
public abstract class ChangingAutoCorrectionState extends AbstractBluetoothState {

    /**
     * The same object is passed to the base class as its cancel callback, so one listener gets
     * both cancel and change results.
     */
    @NonNull
    public final IBluetoothAutoCorrectionCallback mAutoCorrectionCallback;
    @NonNull
    public final String mUuidPrefix;
    /**
     * Value to write, also reported to the listener on every outcome.
     */
    public final boolean mDesiredSetting;

    public ChangingAutoCorrectionState(@NonNull BluetoothStateMachine machine, @NonNull BluetoothGattAgent gattAgent, @NonNull EnumBluetoothCommand command, @NonNull IBluetoothAutoCorrectionCallback callback, @NonNull String uuidPrefix, boolean doJob) {
        // The 30000 ms timeout is stored in the base class, but onEnter is overridden, so the
        // timer is started explicitly below.
        super(machine, gattAgent, command, 30000, callback);
        mAutoCorrectionCallback = callback;
        mUuidPrefix = uuidPrefix;
        mDesiredSetting = doJob;
    }

    @UiThread
    public final void commandEnd(@Nullable EnumBluetoothLocationTransferError error) {
        AdbLog.trace(error);

        final boolean doJob = mDesiredSetting; // 成功失敗問わず要求したとおりの値でユーザーに通知しておく。

        // Finalizing before notifying means the machine is back in its idle state when the
        // listener runs.
        commandFinalize();

        if (error == null) {
            mAutoCorrectionCallback.onChangeSuccess(doJob);
        }
        else {
            mAutoCorrectionCallback.onChangeFailure(doJob, error);
        }
    }

    @Override
    @UiThread
    public final void onCommandTimeout() {
        AdbLog.trace(mGattPhase);

        commandEnd(EnumBluetoothLocationTransferError.TimeOut);
    }

    @Override
    @UiThread
    public final boolean onEnter() {
        // Unlike the base onEnter, no connection is requested; the service is looked up directly
        // on the agent. The method always returns true, and any failure is reported through
        // commandEnd with CommandFailure.
        boolean result = false;
        BluetoothGattService service = mGattAgent.findService("8000DD00-DD00-FFFF-FFFF-FFFFFFFFFFFF");
        BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, mUuidPrefix);

        if (characteristic != null) {
            if (mDesiredSetting) {
                characteristic.setValue(BluetoothGattUtil.LOCATION_INFO_SETTING_VALUE_ENABLED);
            } else {
                characteristic.setValue(BluetoothGattUtil.LOCATION_INFO_SETTING_VALUE_DISABLED);
            }
            result = mGattAgent.requireWriteCharacteristic(mCommand, characteristic);
        } else {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to get characteristic for auto correction.");
        }

        if (result) {
            // The timer is armed only after the agent accepts the write, so a rejected request
            // ends at once without leaving a timer running.
            mStateMachine.startCommandTimeout(mCommandTimeoutAction, 30000L);
            mGattPhase = EnumGattPhase.Communication;
        }
        else {
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
        return true;
    }

    @Override
    @UiThread
    public final void onGattCharacteristicWrite(@NonNull BluetoothGattCharacteristic characteristic, int status) {
        AdbLog.trace(mGattPhase);

        // Write results are handled only in Communication. After commandEnd the phase is Finished,
        // so a late callback is ignored.
        switch (mGattPhase) {
            case Communication:
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // The store hook runs before commandEnd, so the stored setting is already
                    // updated when the listener hears about success.
                    onCommandSuccess(mDesiredSetting);
                    commandEnd(null);
                } else if (status == 157) {
                    // 機能が利用できない状態
                    AdbLog.warning( "Change auto correction command failed since it is not available.");
                    onCommandFailure();
                    // Status 157 is reported to the listener as Unavailable. Every other
                    // non-success status becomes CommandFailure.
                    commandEnd(EnumBluetoothLocationTransferError.Unavailable);
                } else {
                    AdbLog.warning( "Change auto correction command failed. status: " + status);
                    onCommandFailure();
                    commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @UiThread
    public final void onGattDisconnected() {
        AdbLog.trace(mGattPhase);

        // A disconnect in any phase ends the command as CommandFailure.
        commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
    }

    /**
     * Called before commandEnd after a failed write; not called for a timeout or a disconnect.
     */
    @UiThread
    public abstract void onCommandFailure();

    @UiThread
    public abstract void onCommandSuccess(boolean doJob);
}
