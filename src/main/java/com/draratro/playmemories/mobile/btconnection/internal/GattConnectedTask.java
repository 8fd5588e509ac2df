/*
 * Delivers the connected event to every command slot under the state machine's lock, then drops
 * the link if no command is using it.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;
import com.draratro.playmemories.mobile.btconnection.internal.state.IdleState;

import java.util.Collection;

public final class GattConnectedTask implements Runnable {
    public final GattAgentCallback mCallback;

    public GattConnectedTask(final GattAgentCallback callback) {
        mCallback = callback;
    }

    @Override
    public final void run() {
        synchronized (mCallback.mStateMachine) {
            boolean onlyIdleState = true;
            final Collection<AbstractBluetoothState> states = mCallback.mStateMachine.mCurrentStates.values();
            for (final AbstractBluetoothState state : states) {
                state.onGattConnected();
                // The check applies to the state that received the call, not to whatever the slot
                // holds after onGattConnected returns.
                onlyIdleState &= state instanceof IdleState;
            }

            // No slot was busy, so keeping the connection open would serve nothing.
            if (onlyIdleState) {
                mCallback.mStateMachine.mGattAgent.disconnect();
            }
        }
    }
}
