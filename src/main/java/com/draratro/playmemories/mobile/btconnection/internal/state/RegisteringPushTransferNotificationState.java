/*
 * Enables notifications on characteristic 0000CC03 of service
 * 8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF, reads its current value, stores the parsed flag in the
 * state machine's camera info store, then hands over to ObservingCameraState for
 * ContinuousConnection. The callbacks run in a fixed order: onEnter issues the descriptor write
 * and arms a 30000 ms timeout, onGattDescriptorWrite requests a read of the same characteristic,
 * and onGattCharacteristicRead finishes. mGattPhase gates both response handlers, which act only
 * while it is Communication. If the descriptor write cannot be issued, the state skips straight to
 * camera observation without storing anything.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

public final class RegisteringPushTransferNotificationState extends AbstractBluetoothState {
    public RegisteringPushTransferNotificationState(@NonNull final BluetoothStateMachine stateMachine, @NonNull final BluetoothGattAgent gattAgent, @NonNull final EnumBluetoothCommand command) {
        super(stateMachine, gattAgent, command);
    }

    @Override
    public boolean onEnter() {
        final BluetoothGattService service = mGattAgent.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF");
        final BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, "0000CC03");

        // データ通信フェーズ開始
        if (requireWriteNotificationDescriptor(characteristic)) {
            // The timeout is armed only once the write was issued, so onCommandTimeout calls
            // commandFinalize if the descriptor-write or read response does not arrive within
            // 30000 ms.
            mStateMachine.startCommandTimeout(mCommandTimeoutAction, 30000);
            mGattPhase = EnumGattPhase.Communication;
        } else {
            // エラー発生時はカメラ監視Stateに直行する
            AdbLog.warning("Failed to enable notification of Camera Status. Skipping.");
            mStateMachine.stopCommandTimeout(mCommandTimeoutAction);
            // Finished is set before replaceState so any later descriptor or read response
            // reaching this instance fails the phase check and does nothing.
            mGattPhase = EnumGattPhase.Finished;
            mStateMachine.replaceState(EnumBluetoothCommand.ContinuousConnection, new ObservingCameraState(mStateMachine, mGattAgent, EnumBluetoothCommand.ContinuousConnection));
        }

        return true;
    }

    @Override
    public void onCommandTimeout() {
        AdbLog.trace(mGattPhase);
        commandFinalize();
    }

    @Override
    public void onGattDescriptorWrite(@Nullable final EnumBluetoothCommand command, @NonNull final BluetoothGattDescriptor descriptor, final int status) {
        AdbLog.trace(mGattPhase, command, descriptor, status);

        // Ignores responses that arrive before the write was issued or after the state has
        // finished.
        if (mGattPhase != EnumGattPhase.Communication) {
            return;
        }

        if (status == BluetoothGatt.GATT_SUCCESS) {
            // After notifications are enabled, the current value is requested explicitly; its
            // result arrives in onGattCharacteristicRead.
            if (!requireReadCameraCharacteristic("0000CC03")) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to read push transfer notification characteristic.");
                commandFinalize();
            }
        } else {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Error response for writing descriptor: " + status);
            commandFinalize();
        }
    }

    @Override
    public void onGattCharacteristicRead(@Nullable final EnumBluetoothCommand command, @Nullable final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(mGattPhase, command, characteristic, status);

        if (mGattPhase != EnumGattPhase.Communication) {
            return;
        }

        if (status == BluetoothGatt.GATT_SUCCESS && characteristic != null) {
            final byte[] value = characteristic.getValue();
            final Boolean isAvailable = BluetoothGattUtil.parsePushTransferNotification(value);
            // parsePushTransferNotification returning null leaves the store unchanged, but the
            // state still stops the timeout and moves on to ObservingCameraState.
            if (isAvailable == null) {
                AdbLog.warning("Unknown push transfer notification status.");
            } else {
                mStateMachine.getCameraInfoStore().setPushTransferNotificationReady(isAvailable);
            }
            mStateMachine.stopCommandTimeout(mCommandTimeoutAction);

            mGattPhase = EnumGattPhase.Finished;
            mStateMachine.replaceState(EnumBluetoothCommand.ContinuousConnection, new ObservingCameraState(mStateMachine, mGattAgent, EnumBluetoothCommand.ContinuousConnection));
        } else {
            // A failed read or a null characteristic ends the command through commandFinalize
            // instead of moving on to ObservingCameraState.
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Error response for reading characteristic: " + status);
            // 成否関係なくState遷移
            commandFinalize();
        }
    }

    @Override
    public void onGattDisconnected() {
        AdbLog.trace(mGattPhase);
        commandFinalize();
    }
}
