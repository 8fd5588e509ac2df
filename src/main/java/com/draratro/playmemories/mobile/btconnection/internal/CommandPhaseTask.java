/*
 * Looks up the current state of one command while holding the state machine's lock and logs that
 * state's GATT phase; it makes no call into the state.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import android.bluetooth.BluetoothGattDescriptor;

import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

public final class CommandPhaseTask implements Runnable {
    public final GattAgentCallback mCallback;
    public final EnumBluetoothCommand command;

    public CommandPhaseTask(final GattAgentCallback callback, final EnumBluetoothCommand command, final BluetoothGattDescriptor descriptor, final int status) {
        mCallback = callback;
        this.command = command;
    }

    @Override
    public final void run() {
        synchronized (mCallback.mStateMachine) {
            // Nothing is logged when the command has no slot, for example None.
            final AbstractBluetoothState state = mCallback.mStateMachine.mCurrentStates.get(command);
            if (state != null) {
                AdbLog.trace(state.mGattPhase);
            }
        }
    }
}
