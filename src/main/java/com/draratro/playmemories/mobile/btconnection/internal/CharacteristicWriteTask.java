/*
 * Routes a characteristic-write result only to the state in the issuing command's slot, while
 * holding the state machine's lock; unlike the read path, the command itself is not passed on to
 * the state.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import android.bluetooth.BluetoothGattCharacteristic;

import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;

public final class CharacteristicWriteTask implements Runnable {
    public final GattAgentCallback mCallback;
    public final EnumBluetoothCommand command;
    public final BluetoothGattCharacteristic characteristic;
    public final int status;

    public CharacteristicWriteTask(final GattAgentCallback callback, final EnumBluetoothCommand command, final BluetoothGattCharacteristic characteristic, final int status) {
        mCallback = callback;
        this.command = command;
        this.characteristic = characteristic;
        this.status = status;
    }

    @Override
    public final void run() {
        synchronized (mCallback.mStateMachine) {
            // The slot may hold the idle state by now if the command ended first; null occurs only
            // for a command without a slot, and the result is then dropped.
            final AbstractBluetoothState state = mCallback.mStateMachine.mCurrentStates.get(command);
            if (state != null) {
                state.onGattCharacteristicWrite(characteristic, status);
            }
        }
    }
}
