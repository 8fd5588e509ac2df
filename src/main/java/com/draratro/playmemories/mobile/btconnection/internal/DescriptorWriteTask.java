/*
 * Routes a descriptor-write result, with its status and the command, only to the state in the
 * issuing command's slot, while holding the state machine's lock.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import android.bluetooth.BluetoothGattDescriptor;

import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;

public final class DescriptorWriteTask implements Runnable {
    public final GattAgentCallback mCallback;
    public final EnumBluetoothCommand command;
    public final BluetoothGattDescriptor descriptor;
    public final int status;

    public DescriptorWriteTask(final GattAgentCallback callback, final EnumBluetoothCommand command, final BluetoothGattDescriptor descriptor, final int status) {
        mCallback = callback;
        this.command = command;
        this.descriptor = descriptor;
        this.status = status;
    }

    @Override
    public final void run() {
        synchronized (mCallback.mStateMachine) {
            // If the command ended before this task ran, the idle state receives the result; null
            // occurs only for a command without a slot, and the result is then dropped.
            final AbstractBluetoothState state = mCallback.mStateMachine.mCurrentStates.get(command);
            if (state != null) {
                state.onGattDescriptorWrite(command, descriptor, status);
            }
        }
    }
}
