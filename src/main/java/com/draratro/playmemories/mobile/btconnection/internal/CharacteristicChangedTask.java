/*
 * Delivers a characteristic-change notification, with its value bytes and characteristic UUID, to
 * every command slot, idle ones included, while holding the state machine's lock; each state
 * decides whether that UUID concerns it.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;

import java.util.Collection;
import java.util.UUID;

public final class CharacteristicChangedTask implements Runnable {
    public final GattAgentCallback mCallback;
    public final byte[] newValues;
    public final UUID newUuid;

    public CharacteristicChangedTask(final GattAgentCallback callback, final byte[] values, final UUID uuid) {
        mCallback = callback;
        newValues = values;
        newUuid = uuid;
    }

    @Override
    public final void run() {
        // Holding the machine's monitor stops other threads from replacing slots while the loop
        // runs.
        synchronized (mCallback.mStateMachine) {
            final Collection<AbstractBluetoothState> states = mCallback.mStateMachine.mCurrentStates.values();
            for (final AbstractBluetoothState state : states) {
                state.onGattCharacteristicChanged(newValues, newUuid);
            }
        }
    }
}
