/*
 * Handles power-on, where a successful GATT connection is itself the success: onConnected steps to
 * TurnedOnState and then IdleState, and TurnedOnState reports success. A disconnect goes straight
 * to IdleState, which from here disconnects and reports CommandFailure, and a connection error
 * closes the GATT and tries again.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import android.bluetooth.BluetoothGatt;

import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class TurningOnState extends AbstractBluetoothState {
    public TurningOnState(final BluetoothCommandUtil bluetoothCommandUtil) {
        super(bluetoothCommandUtil);
    }

    @Override
    public void onConnected(final BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace("onConnected is called");

        // The state is fetched again for the second update so IdleState reaches the TurnedOnState
        // installed by the first.
        TurningOnState.this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new TurnedOnState(TurningOnState.this.mBluetoothCommandUtil));
        TurningOnState.this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(TurningOnState.this.mBluetoothCommandUtil));
    }

    @Override
    public void onConnectionError(final BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);
        // The failed GATT is closed before a new connect() while the state stays TurningOnState.
        bluetoothGatt.close();
        TurningOnState.this.mBluetoothCommandUtil.connect();
    }

    @Override
    public void onDisonnected(final BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace("onDisonnected is called");
        TurningOnState.this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(TurningOnState.this.mBluetoothCommandUtil));
    }

    @Override
    public void updateStatus(final AbstractBluetoothState state) {
        synchronized (mBluetoothCommandUtil.mLockObject) {
            GooglePlayServicesSettingUtil.trace(state);
            // IdleState arriving here means no connection was made, so the result is false with
            // CommandFailure.
            if(state instanceof IdleState) {
                mBluetoothCommandUtil.disconnect();

                mBluetoothCommandUtil.notifyCallback(false, EnumBluetoothCommandError.CommandFailure);
            }
            super.updateStatus(state);
        }
    }
}
