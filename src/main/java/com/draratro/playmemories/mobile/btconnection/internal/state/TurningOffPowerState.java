/*
 * Sends a power-off command to the camera by writing POWER_OFF_COMMAND_CHARACTERISTIC to
 * characteristic 0000CC02 of service 8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF. onEnter issues the
 * write and arms a 30000 ms timeout. Whatever status the write response carries, the state machine
 * then aborts all commands. If the characteristic is missing or the write cannot be issued, or if
 * the timeout fires or the link drops, the command is only finalized.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

public final class TurningOffPowerState extends AbstractBluetoothState {
    public TurningOffPowerState(@NonNull final BluetoothStateMachine stateMachine, @NonNull final BluetoothGattAgent gattAgent, @NonNull final EnumBluetoothCommand command) {
        super(stateMachine, gattAgent, command);
    }

    @Override
    public boolean onEnter() {
        AdbLog.trace(mGattPhase);
        AdbLog.trace(mGattAgent);

        // command gatt service
        final BluetoothGattService service = mGattAgent.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF");

        // Power Off Characteristic
        boolean requireResult = false;
        final BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, "0000CC02");
        if (characteristic == null) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to get characteristic for Power Off.");
        } else {
            // The command value is set on the characteristic object before the write is requested.
            characteristic.setValue(BluetoothGattUtil.POWER_OFF_COMMAND_CHARACTERISTIC);
            requireResult = mGattAgent.requireWriteCharacteristic(mCommand, characteristic);
        }

        if (requireResult) {
            AdbLog.verbose();
            mStateMachine.startCommandTimeout(mCommandTimeoutAction, 30000);
            mGattPhase = EnumGattPhase.Communication;
        } else {
            commandFinalize();
        }

        return true;
    }

    @Override
    public void onGattCharacteristicWrite(@NonNull final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(mGattPhase, status);

        // Neither status nor mGattPhase is checked, so any write response, success or failure,
        // leads to abortAllCommand rather than commandFinalize.
        mStateMachine.abortAllCommand();
    }

    @Override
    public void onCommandTimeout() {
        AdbLog.trace(mGattPhase);
        commandFinalize();
    }

    @Override
    public void onGattDisconnected() {
        AdbLog.trace(mGattPhase);
        commandFinalize();
    }
}
