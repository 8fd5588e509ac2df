/*
 * Pairs the phone with a camera over GATT, or runs the continuous-connection variant, and reports
 * the outcome to an IBluetoothPairingCallback. Connection, MTU change, service discovery and
 * communication happen as a sequence of callbacks, and mGattPhase decides which callback acts.
 * After services are found it either writes the EE01 pairing characteristic or, when
 * BluetoothLeUtil asks for a workaround, starts a system bond. Success comes from the write
 * callback or from a bond-state change, and every ending path goes through commandEnd, which
 * finalizes the command before calling the callback.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;

import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothPairingError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPairingCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

public class PairingState extends AbstractBluetoothState {
    /**
     * Set during service discovery and used for the write request, and it stays null if discovery
     * never reaches the Communication phase.
     */
    public BluetoothGattCharacteristic mPairingCharacteristic;
    public final IBluetoothPairingCallback mPairingCallback;

    public PairingState(final BluetoothStateMachine stateMachine, final BluetoothGattAgent gattAgent, final IBluetoothPairingCallback callback) {
        super(stateMachine, gattAgent, EnumBluetoothCommand.Pairing, 30000, callback);
        this.mPairingCallback = callback;
    }

    // The int argument only selects this continuous connection variant
    public PairingState(final BluetoothStateMachine stateMachine, final BluetoothGattAgent gattAgent, final IBluetoothPairingCallback callback, final int ignored) {
        super(stateMachine, gattAgent, EnumBluetoothCommand.ContinuousConnection, 30000, callback);
        this.mPairingCallback = callback;
    }

    @Override
    public void onGattCharacteristicWrite(final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(characteristic, status, this.mGattPhase);
        // Once the command has ended, late write callbacks are ignored.
        if (this.mGattPhase == EnumGattPhase.Finished) {
            return;
        }

        // Only a completed write to EE01 settles pairing, and its GATT status becomes the result.
        if (BluetoothGattUtil.characteristicUuidStartsWith(characteristic.getUuid(), "0000EE01")) {
            onPairingCompleted(status == BluetoothGatt.GATT_SUCCESS);
        }
    }

    /**
     * Both completion paths, the characteristic write and the bond change, end here and map a
     * boolean onto commandEnd.
     */
    public void onPairingCompleted(final boolean isRequestSuccess) {
        AdbLog.trace(isRequestSuccess);
        if (isRequestSuccess) {
            commandEnd(true, EnumBluetoothPairingError.None);
        }
        else {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("characteristic write failed");
            commandEnd(false, EnumBluetoothPairingError.CommandFailure);
        }
    }

    @Override
    public final void onGattServicesDiscovered(final int status) {
        AdbLog.trace(status, this.mGattPhase);
        if (this.mGattPhase == EnumGattPhase.Finished) {
            return;
        }

        // The phase moves to Communication at once, so a repeated discovery callback does not redo
        // the lookup or the request.
        if (this.mGattPhase == EnumGattPhase.DiscoverServices) {
            this.mGattPhase = EnumGattPhase.Communication;
            AdbLog.trace(this.mGattAgent);
            this.mPairingCharacteristic = BluetoothGattUtil.findCharacteristic(
                    this.mGattAgent.findService("8000EE00-EE00-FFFF-FFFF-FFFFFFFFFFFF"), "0000EE01");
            if (this.mPairingCharacteristic == null) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("no available characteristics");
                commandEnd(false, EnumBluetoothPairingError.CommandFailure);
                return;
            }
            this.mGattPhase = EnumGattPhase.Communication;

            // The bond observer is registered before any request is sent, so a bond change that
            // happens right away is still delivered to onBondingStateChanged.
            this.mStateMachine.registerBondingStateObserver();

            final boolean requestResult;
            // On the workaround path, success is reported later by onBondingStateChanged instead
            // of by the write callback.
            if (BluetoothLeUtil.isPairingWorkaroundNeeded()) {
                // Bond directly instead of writing the pairing characteristic
                AdbLog.trace();
                final BluetoothGattAgent gattAgent = this.mGattAgent;
                // Locks the agent while checking that the GATT handle and device are present. If
                // either is null, requestResult is false and the command fails.
                synchronized (gattAgent) {
                    if (gattAgent.mBluetoothGatt != null && gattAgent.mLeDevice != null) {
                        requestResult = gattAgent.mLeDevice.mBluetoothDevice.createBond();
                        AdbLog.trace(requestResult);
                    }
                    else {
                        requestResult = false;
                    }
                }
            }
            else {
                AdbLog.trace(this.mPairingCharacteristic, this.mGattPhase);
                this.mPairingCharacteristic.setValue(BluetoothGattUtil.PAIRING_COMMAND_CHARACTERISTIC);
                requestResult = this.mGattAgent.requireWriteCharacteristic(this.mCommand, this.mPairingCharacteristic);
            }

            // A request that could not even be queued fails at once instead of waiting for the
            // timeout.
            if (!requestResult) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("writeCharacteristic failed");
                commandEnd(false, EnumBluetoothPairingError.CommandFailure);
            }
        }
    }

    @Override
    public final void onBondingStateChanged(final Intent intent) {
        AdbLog.trace(intent, this.mGattPhase);
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            final int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
            final int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
            AdbLog.trace("bondState : " + bondState);
            AdbLog.trace("previousBondState : " + previousBondState);

            if (BluetoothLeUtil.isPairingWorkaroundNeeded()) {
                // Only a change into BOND_BONDED from another state counts, for example from
                // BOND_BONDING to BOND_BONDED. A fall back to BOND_NONE does not end the command
                // here, so the timeout reports it.
                if (bondState == BluetoothDevice.BOND_BONDED && previousBondState != BluetoothDevice.BOND_BONDED) {
                    onPairingCompleted(true);
                }
            }
        }
    }

    @Override
    public final void onCommandTimeout() {
        AdbLog.trace(this.mGattPhase);
        commandEnd(false, EnumBluetoothPairingError.TimeOut);
    }

    @Override
    public final void onGattConnected() {
        AdbLog.trace(this.mGattPhase);
        if (this.mGattPhase == EnumGattPhase.Finished) {
            return;
        }

        if (this.mGattPhase == EnumGattPhase.Connect) {
            this.mGattPhase = EnumGattPhase.ChangeMtu;
            // If the MTU request cannot be sent, the flow skips straight to service discovery and
            // still reports onPairingStarted, the same as after a completed MTU change.
            if (!this.mGattAgent.requestMtu()) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("could not change MTU");
                this.mPairingCallback.onPairingStarted();
                this.mGattPhase = EnumGattPhase.DiscoverServices;
                this.mGattAgent.discoverServices();
            }
        }
    }

    @Override
    public final void onGattConnectionError() {
        AdbLog.trace(this.mGattPhase);
        if (this.mGattPhase == EnumGattPhase.Finished) {
            return;
        }

        // A connection error outside Finished goes back to Connect and reconnects, so it retries
        // until the timeout or a disconnect ends the command.
        this.mGattPhase = EnumGattPhase.Connect;
        this.mGattAgent.connect();
    }

    @Override
    public final void onGattDisconnected() {
        AdbLog.trace(this.mGattPhase);
        // Any disconnect, in any phase, is reported as CommandFailure.
        commandEnd(false, EnumBluetoothPairingError.CommandFailure);
    }

    @Override
    public final void onGattMtuChanged(final int mtu, final int gattStatus) {
        AdbLog.trace(mtu, gattStatus, this.mGattPhase);
        if (this.mGattPhase == EnumGattPhase.Finished) {
            return;
        }

        if (this.mGattPhase == EnumGattPhase.ChangeMtu) {
            // A failed MTU change is only logged, and the flow goes on with the MTU unchanged.
            if (BluetoothGatt.GATT_FAILURE == gattStatus) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("mtu change failed");
            }
            this.mPairingCallback.onPairingStarted();
            // The timeout is restarted so the full 30 seconds cover service discovery and the
            // pairing request.
            this.mStateMachine.stopCommandTimeout(this.mCommandTimeoutAction);
            this.mStateMachine.startCommandTimeout(this.mCommandTimeoutAction, 30000L);
            this.mGattPhase = EnumGattPhase.DiscoverServices;
            this.mGattAgent.discoverServices();
        }
    }

    public final void commandEnd(final boolean success, final EnumBluetoothPairingError error) {
        AdbLog.trace(success, error, this.mGattPhase);
        // The command is finalized before the callback runs, so the callback code sees a command
        // that has already ended.
        commandFinalize();
        if (success) {
            this.mPairingCallback.onPairingSuccess();
        }
        else {
            this.mPairingCallback.onPairingFailure(error);
        }
    }
}
