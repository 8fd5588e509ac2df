/*
 * Passes a negotiated MTU and its status to every command slot, idle ones included, while holding
 * the state machine's lock.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;

import java.util.Collection;

public final class MtuChangedTask implements Runnable {
    public final GattAgentCallback mCallback;
    public final int mtu;
    public final int status;

    public MtuChangedTask(final GattAgentCallback callback, final int mtu, final int status) {
        mCallback = callback;
        this.mtu = mtu;
        this.status = status;
    }

    @Override
    public final void run() {
        synchronized (mCallback.mStateMachine) {
            final Collection<AbstractBluetoothState> states = mCallback.mStateMachine.mCurrentStates.values();
            // Every state sees the same values; deciding whether the change matters is left to
            // each state.
            for (final AbstractBluetoothState state : states) {
                state.onGattMtuChanged(mtu, status);
            }
        }
    }
}
