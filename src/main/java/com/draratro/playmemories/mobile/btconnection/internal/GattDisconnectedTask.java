/*
 * Handles a GATT disconnect under the state machine's lock in three steps. First every slot is
 * notified. Then any slot still busy is reported. Finally the completion handlers queued by
 * waitForCompletion run once and the queue is emptied.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;
import com.draratro.playmemories.mobile.btconnection.internal.state.IdleState;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class GattDisconnectedTask implements Runnable {
    public final GattAgentCallback mCallback;

    public GattDisconnectedTask(final GattAgentCallback callback) {
        mCallback = callback;
    }

    @Override
    public final void run() {
        synchronized (mCallback.mStateMachine) {
            final Collection<AbstractBluetoothState> states = mCallback.mStateMachine.mCurrentStates.values();
            for (final AbstractBluetoothState state : states) {
                state.onGattDisconnected();
            }

            // Every slot is expected to be idle after the notifications; a busy slot is reported
            // by command name, but processing continues.
            for (final Map.Entry<EnumBluetoothCommand, AbstractBluetoothState> pair : mCallback.mStateMachine.mCurrentStates.entrySet()) {
                if (pair.getValue() instanceof IdleState == false) {
                    SmartphoneSyncSettingUtil.shouldNeverReachHere("device disconnected but command[" + pair.getKey() + "] not idle");
                }
            }

            final ArrayList<Runnable> handlers = mCallback.mStateMachine.mDisconnectionHandlers;
            // The handlers run from a copy, so a handler that calls waitForCompletion again only
            // adds to the original list and does not disturb this loop. Clearing the original
            // afterwards also discards handlers added during this run.
            final ArrayList<Runnable> temp = new ArrayList<Runnable>(handlers);
            for (final Runnable handler : temp) {
                handler.run();
            }
            temp.clear();
            handlers.clear();
        }
    }
}
