/*
 * Carries the state machine whose monitor the GATT event tasks lock and whose command slots they
 * walk.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

public final class GattAgentCallback implements IBluetoothGattAgentCallback {
    public final BluetoothStateMachine mStateMachine;

    public GattAgentCallback(final BluetoothStateMachine stateMachine) {
        mStateMachine = stateMachine;
    }
}
