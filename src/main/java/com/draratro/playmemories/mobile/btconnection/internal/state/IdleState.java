/*
 * Represents the state in which no command is waiting or running: entering always succeeds without
 * GATT activity, and both finalizing and cancelling only mark the phase Finished.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

/**
 * 処理待ち、処理中ではないことを表す。
 */
public final class IdleState extends AbstractBluetoothState {
    public IdleState(final BluetoothStateMachine stateMachine, final BluetoothGattAgent gattAgent, final EnumBluetoothCommand command) {
        super(stateMachine, gattAgent, command);
    }

    @Override
    public boolean onEnter() {
        AdbLog.trace(mGattPhase);
        return true; // 成功
    }

    @Override
    public void commandFinalize() {
        AdbLog.trace(mGattPhase);
        // onCancel goes through here too, so cancelling an idle state changes nothing but the
        // phase.
        mGattPhase = EnumGattPhase.Finished;
    }

    @Override
    public void onCancel() {
        AdbLog.trace(mGattPhase);
        commandFinalize();
    }
}
