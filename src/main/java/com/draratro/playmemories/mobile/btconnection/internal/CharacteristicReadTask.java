/*
 * Routes a characteristic-read result only to the state in the slot of the command that issued the
 * read, instead of broadcasting it, while holding the state machine's lock.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import android.bluetooth.BluetoothGattCharacteristic;

import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;

public final class CharacteristicReadTask implements Runnable {
    public final GattAgentCallback mCallback;
    public final EnumBluetoothCommand command;
    public final BluetoothGattCharacteristic characteristic;
    public final int status;

    public CharacteristicReadTask(final GattAgentCallback callback, final EnumBluetoothCommand command, final BluetoothGattCharacteristic characteristic, final int status) {
        mCallback = callback;
        this.command = command;
        this.characteristic = characteristic;
        this.status = status;
    }

    @Override
    public final void run() {
        synchronized (mCallback.mStateMachine) {
            // If the command finished or was cancelled before this task ran, the slot holds the
            // idle state, which still receives the read. Null occurs only for a command without a
            // slot, and the result is then dropped.
            final AbstractBluetoothState state = mCallback.mStateMachine.mCurrentStates.get(command);
            if (state != null) {
                state.onGattCharacteristicRead(command, characteristic, status);
            }
        }
    }
}
