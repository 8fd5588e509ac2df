/*
 * Second hop of the already-connected path: runs on the machine's handler, then queues a
 * GattConnectedTask for the machine's callback through GuiUtil.runOnUiThread.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import com.draratro.playmemories.mobile.btconnection.internal.utility.GuiUtil;

public final class GattConnectedUiTask implements Runnable {
    public final BluetoothStateMachine mStateMachine;

    public GattConnectedUiTask(final BluetoothStateMachine stateMachine) {
        mStateMachine = stateMachine;
    }

    @Override
    public final void run() {
        final GattAgentCallback callback = mStateMachine.mBluetoothGattAgentCallback;
        GuiUtil.runOnUiThread(new GattConnectedTask(callback));
    }
}
