/*
 * Pairing state that, on success, moves on to continuous connection instead of returning to idle.
 * While in Communication, a completed write to the characteristic whose UUID starts with 0000EE01
 * ends pairing, and GATT_SUCCESS decides the outcome. Success puts a GettingCameraDeviceInfoState
 * into the ContinuousConnection slot. Failure returns this command to the idle state and reports
 * CommandFailure.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.btconnection.EnumBluetoothPairingError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPairingCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

/**
 * ペアリングを行うステートです。
 */
public final class ContinuousPairingState extends PairingState {
    public ContinuousPairingState(@NonNull BluetoothStateMachine machine, @NonNull BluetoothGattAgent gattAgent, @NonNull IBluetoothPairingCallback callback, int commandTimeout) {
        super(machine, gattAgent, callback, commandTimeout);
    }

    @Override
    @UiThread
    public final void onGattCharacteristicWrite(@NonNull BluetoothGattCharacteristic characteristic, int status) {
        AdbLog.trace(characteristic, status, mGattPhase);

        switch (mGattPhase) {
            case Communication:
                // Writes to other characteristics during Communication are ignored, so only the
                // EE01 write can end pairing.
                if (BluetoothGattUtil.characteristicUuidStartsWith(characteristic.getUuid(), "0000EE01")) {
                    onPairingCompleted(status == BluetoothGatt.GATT_SUCCESS);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @UiThread
    public final void onPairingCompleted(boolean succeeded) {
        IBluetoothPairingCallback callback = mPairingCallback;

        AdbLog.trace(succeeded);

        // コマンドタイムアウトの監視をやめる
        mStateMachine.stopCommandTimeout(mCommandTimeoutAction);
        // The phase becomes Finished before either branch runs, so any later event sees a
        // completed state.
        mGattPhase = EnumGattPhase.Finished;

        if (succeeded) {
            // 継続接続としてカメラのデバイス情報の取得に移る
            mStateMachine.replaceState(EnumBluetoothCommand.ContinuousConnection, new GettingCameraDeviceInfoState(mStateMachine, mGattAgent));
            // The listener is told only after the follow-up state is installed.
            callback.onPairingSuccess();
        }
        else {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("characteristic write failed");
            // The failure path does what commandFinalize does, under the machine's monitor, but
            // without stopping the timer again.
            synchronized (mStateMachine) {
                mStateMachine.replaceState(mCommand, mStateMachine.mIdleState);
            }
            callback.onPairingFailure(EnumBluetoothPairingError.CommandFailure);
        }
    }
}
