/*
 * Reports a GATT connection error to every command slot, idle ones included, while holding the
 * state machine's lock.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;

import java.util.Collection;

public final class GattConnectionErrorTask implements Runnable {
    public final GattAgentCallback mCallback;

    public GattConnectionErrorTask(final GattAgentCallback callback) {
        mCallback = callback;
    }

    @Override
    public final void run() {
        synchronized (mCallback.mStateMachine) {
            final Collection<AbstractBluetoothState> states = mCallback.mStateMachine.mCurrentStates.values();
            // Each state decides for itself how to react, for example whether to return its slot
            // to idle.
            for (final AbstractBluetoothState state : states) {
                state.onGattConnectionError();
            }
        }
    }
}
