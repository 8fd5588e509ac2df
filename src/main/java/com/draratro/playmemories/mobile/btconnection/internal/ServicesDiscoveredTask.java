/*
 * Passes a service-discovery result status to every command slot, idle ones included, while
 * holding the state machine's lock.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;

import java.util.Collection;

public final class ServicesDiscoveredTask implements Runnable {
    public final GattAgentCallback mCallback;
    public final int status;

    public ServicesDiscoveredTask(final GattAgentCallback callback, final int status) {
        mCallback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        synchronized (mCallback.mStateMachine) {
            final Collection<AbstractBluetoothState> states = mCallback.mStateMachine.mCurrentStates.values();
            // Busy states may move to their next step here, and the shared lock keeps those slot
            // changes serialized.
            for (final AbstractBluetoothState state : states) {
                state.onGattServicesDiscovered(status);
            }
        }
    }
}
