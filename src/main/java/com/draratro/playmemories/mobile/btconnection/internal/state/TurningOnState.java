/*
 * Treats power-on as done as soon as a GATT connection is made: the first onGattConnected that
 * arrives in the Connect phase ends the command with success, with no service discovery or writes.
 * Connection errors reconnect. A disconnect before Finished ends with CommandFailure, and the
 * 60-second timeout ends with TimeOut, each through commandEnd.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.btconnection.EnumPowerOnOffError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOnCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

public final class TurningOnState extends AbstractBluetoothState {
    public final IBluetoothPowerOnCallback mPowerOnCallback;

    public TurningOnState(
            @NonNull final BluetoothStateMachine stateMachine,
            @NonNull final BluetoothGattAgent gattAgent,
            @NonNull final IBluetoothPowerOnCallback callback) {
        // 60 * 1000 is the command timeout in milliseconds, 60 seconds.
        super(stateMachine, gattAgent, EnumBluetoothCommand.PowerOn, 60 * 1000, callback);

        mPowerOnCallback = callback;
    }

    /**
     * Finalizes through the base class before telling the callback, so the callback runs after the
     * command is closed.
     */
    public final void commandEnd(final boolean success, @NonNull final EnumPowerOnOffError error) {
        AdbLog.trace(success, error, mGattPhase);

        super.commandFinalize();

        if (success) {
            mPowerOnCallback.onPowerOnSuccess();
        } else {
            mPowerOnCallback.onPowerOnFailure(error);
        }
    }

    @Override
    public final void onCommandTimeout() {
        AdbLog.trace(mGattPhase);

        commandEnd(false, EnumPowerOnOffError.TimeOut);
    }

    @Override
    public final void onGattConnected() {
        AdbLog.trace(mGattPhase);

        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        // Connections reported in any other phase, such as a late reconnect, do not report success
        // a second time.
        if (EnumGattPhase.Connect != mGattPhase) {
            return;
        }

        commandEnd(true, EnumPowerOnOffError.None);
    }

    @Override
    public final void onGattConnectionError() {
        AdbLog.trace(mGattPhase);

        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        // Reconnects with no retry limit here; repeated errors are bounded only by the timeout.
        mGattPhase = EnumGattPhase.Connect;
        mGattAgent.connect();
    }

    @Override
    public final void onGattDisconnected() {
        AdbLog.trace(mGattPhase);

        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        commandEnd(false, EnumPowerOnOffError.CommandFailure);
    }
}
