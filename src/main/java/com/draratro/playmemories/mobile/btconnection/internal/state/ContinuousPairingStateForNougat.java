/*
 * Runs the same bonding and pairing-write flow as the Nougat pairing state for the
 * continuous-connection command, but handles the write result differently. A successful write does
 * not end the command: both timeouts are stopped and the state machine swaps this state for one
 * that reads camera device info. Only a write that both fails and comes before any bond change
 * ends the command in place through commandFinalize.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.bluetooth.DialogUtil;
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothPairingError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPairingCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;

public class ContinuousPairingStateForNougat extends PairingStateForNougat {
    public ContinuousPairingStateForNougat(@NonNull BluetoothStateMachine stateMachine, @NonNull BluetoothGattAgent gattAgent, @NonNull IBluetoothPairingCallback pairingCallback) {
        super(stateMachine, gattAgent, EnumBluetoothCommand.ContinuousConnection, pairingCallback);
    }

    /**
     * Both the pairing timeout and the command timeout are stopped before the state is replaced,
     * so neither runnable can end the command after the hand-off.
     */
    public final void moveToNextState() {
        this.mStateMachine.stopCommandTimeout(this.mPairingTimeoutAction);
        this.mStateMachine.stopCommandTimeout(this.mCommandTimeoutAction);
        this.mStateMachine.replaceState(EnumBluetoothCommand.ContinuousConnection, new GettingCameraDeviceInfoState(this.mStateMachine, this.mGattAgent));
    }

    @Override
    public void onGattCharacteristicWriteForNougat(int status, boolean mCreateBondResult, boolean mIsBondingStatusChanged) {
        EnumGattPhase enumGattPhase = this.mGattPhase;
        EnumGattPhase enumGattPhase2 = EnumGattPhase.Finished;
        // The phase is set to Finished before anything else, so the inherited bonding, disconnect
        // and service-discovery handlers ignore any callbacks that arrive later and the result is
        // reported only once.
        if (enumGattPhase != enumGattPhase2) {
            this.mGattPhase = enumGattPhase2;
            // The bond request failed but a bond transition was still seen, so the failure is
            // reported while the flow still moves on to the next state.
            if (!mCreateBondResult && mIsBondingStatusChanged) {
                DialogUtil.shouldNeverReachHere("PMM need to avoid nougat issue");
                moveToNextState();
                this.mPairingCallback.onPairingFailure(EnumBluetoothPairingError.BluetoothOffOnRequired);
            } else if (status == 0 || mIsBondingStatusChanged) {
                moveToNextState();
                this.mPairingCallback.onPairingSuccess();
            } else {
                DialogUtil.shouldNeverReachHere("Error response for writing characteristic: " + status);
                commandFinalize();
                this.mPairingCallback.onPairingFailure(EnumBluetoothPairingError.CommandFailure);
            }
        }
    }
}
