/*
 * Pairs with a camera on Nougat by combining a system bond request with a GATT write of a pairing
 * command. onEnter registers for bond broadcasts and calls createBond; if that returns true it
 * waits for the bonded broadcast, otherwise it connects at once. The first move into the bonded
 * state either connects or rewrites the pairing command, and the 30 s command timeout is swapped
 * for a 5 s pairing timeout. The write result, a disconnect or a timeout then calls commandEnd,
 * which finalizes and reports through the pairing callback. Every handler does nothing once
 * mGattPhase is Finished.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.draratro.playmemories.mobile.bluetooth.DialogUtil;
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothPairingError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPairingCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.ThreadUtil;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

public class PairingStateForNougat extends PairingState {
    /**
     * Result of createBond in onEnter. When it is true the bonded event opens the connection, and
     * service discovery writes the with-disconnect value directly; when it is false the bonded
     * event rewrites the pairing command instead.
     */
    public boolean mCreateBondResult;
    /**
     * Set on the first move into the bonded state and never cleared here. Once set, a disconnect
     * counts as success and a failure is reported as BluetoothOffOnRequired instead of
     * CommandFailure.
     */
    public boolean mIsBondingStatusChanged;
    /**
     * Started only right after mIsBondingStatusChanged is set, so when it fires it reports
     * BluetoothOffOnRequired.
     */
    public final Runnable mPairingTimeoutAction = new Runnable() {
        @Override
        public void run() {
            PairingStateForNougat.this.commandEnd(false);
        }
    };

    /**
     * Uses the parent's default command; the other constructor lets a subclass pass its own.
     */
    public PairingStateForNougat(BluetoothStateMachine stateMachine, BluetoothGattAgent gattAgent, IBluetoothPairingCallback pairingCallback) {
        super(stateMachine, gattAgent, pairingCallback);
    }

    /**
     * Finalizes first, which stops the pairing timeout, and then tells the callback. A failure is
     * reported as BluetoothOffOnRequired if a bond transition was seen, otherwise as
     * CommandFailure.
     */
    public final void commandEnd(boolean isSucceeded) {
        AdbLog.trace(Boolean.valueOf(isSucceeded), this.mGattPhase);
        commandFinalize();
        if (isSucceeded) {
            this.mPairingCallback.onPairingSuccess();
        } else if (this.mIsBondingStatusChanged) {
            this.mPairingCallback.onPairingFailure(EnumBluetoothPairingError.BluetoothOffOnRequired);
        } else {
            this.mPairingCallback.onPairingFailure(EnumBluetoothPairingError.CommandFailure);
        }
    }

    @Override
    public void commandFinalize() {
        AdbLog.trace(this.mGattPhase);
        // The pairing timeout is owned by this class, so it is stopped here before the parent's
        // finalization runs.
        this.mStateMachine.stopCommandTimeout(this.mPairingTimeoutAction);
        super.commandFinalize();
    }

    @Override
    public void onBondingStateChanged(Intent intent) {
        EnumGattPhase enumGattPhase = EnumGattPhase.Finished;
        AdbLog.trace(intent, this.mGattPhase);
        EnumGattPhase enumGattPhase2 = this.mGattPhase;
        if (enumGattPhase2 != enumGattPhase) {
            EnumGattPhase enumGattPhase3 = EnumGattPhase.Bonding;
            if (enumGattPhase2 == enumGattPhase3) {
                // The -1 default means a broadcast with no bond-state extras can never match the
                // bonded check.
                int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
                int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", -1);
                AdbLog.trace(GeneratedOutlineSupport.outline13("previous:", intExtra2), GeneratedOutlineSupport.outline13("current:", intExtra));
                // Acts only on a move into BluetoothDevice.BOND_BONDED (12) from another state, so
                // a repeated bonded broadcast is ignored.
                if (intExtra == 12 && intExtra2 != 12) {
                    // Only the first bonded transition connects or writes; any later one just
                    // restarts the 5 s timer.
                    if (!this.mIsBondingStatusChanged) {
                        // If createBond succeeded, onEnter skipped the connection, so it is opened
                        // now.
                        if (this.mCreateBondResult) {
                            this.mGattPhase = EnumGattPhase.Connect;
                            this.mGattAgent.connect(true);
                        } else {
                            // If createBond failed, onEnter already connected, so queued
                            // operations are dropped and the pairing command is sent again to the
                            // characteristic found during discovery.
                            this.mGattAgent.clearOperations();
                            writePairingCommand(this.mPairingCharacteristic);
                        }
                    }
                    this.mIsBondingStatusChanged = true;
                    // Once bonded, the 30 s command timeout gives way to a 5 s pairing timeout.
                    this.mStateMachine.stopCommandTimeout(this.mCommandTimeoutAction);
                    this.mStateMachine.startCommandTimeout(this.mPairingTimeoutAction, 5000L);
                }
            }
        }
    }

    @Override
    public boolean onEnter() {
        AdbLog.trace(this.mGattPhase);
        if (this.mGattPhase == EnumGattPhase.Finished) {
            return true;
        }
        // The observer is registered before createBond so the bonding broadcast it may trigger is
        // caught.
        this.mStateMachine.registerBondingStateObserver();
        this.mGattPhase = EnumGattPhase.Bonding;
        boolean createBond = this.mStateMachine.getCurrentDevice().createBond();
        this.mCreateBondResult = createBond;
        // If createBond returns false, the connection is opened at once. If connect also returns
        // false, onGattConnected is posted to the main thread, so the flow continues as though a
        // connection came up.
        if (!createBond) {
            this.mGattPhase = EnumGattPhase.Connect;
            if (!this.mGattAgent.connect(false)) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        PairingStateForNougat.this.onGattConnected();
                    }
                };
                ThreadUtil.sMainThreadHandler.post(runnable);
            }
        }
        // This 30 s limit covers bonding, connection and discovery until a bond transition
        // replaces it.
        this.mStateMachine.startCommandTimeout(this.mCommandTimeoutAction, 30000L);
        return true;
    }

    @Override
    public void onGattCharacteristicWrite(EnumBluetoothCommand command, BluetoothGattCharacteristic characteristic, int status) {
        AdbLog.trace(characteristic, Integer.valueOf(status), this.mGattPhase);
        onGattCharacteristicWriteForNougat(status, this.mCreateBondResult, this.mIsBondingStatusChanged);
    }

    /**
     * The parameters carry the field values. Failed createBond plus bond change gives failure, any
     * other bond change gives success, and without one status 0 gives success and any other status
     * gives failure.
     */
    public void onGattCharacteristicWriteForNougat(int status, boolean mCreateBondResult, boolean mIsBondingStatusChanged) {
        EnumGattPhase enumGattPhase = EnumGattPhase.Finished;
        if (this.mGattPhase != enumGattPhase) {
            if (!mCreateBondResult && mIsBondingStatusChanged) {
                DialogUtil.shouldNeverReachHere("PMM need to avoid nougat issue");
                commandEnd(false);
            } else if (mIsBondingStatusChanged) {
                commandEnd(true);
            } else if (status != 0) {
                DialogUtil.shouldNeverReachHere("characteristic write failed");
                commandEnd(false);
            } else {
                commandEnd(true);
            }
        }
    }

    @Override
    public void onGattDisconnected() {
        EnumGattPhase enumGattPhase = EnumGattPhase.Finished;
        AdbLog.trace(this.mGattPhase);
        EnumGattPhase enumGattPhase2 = this.mGattPhase;
        // A disconnect after a bond transition counts as success; before one it is a
        // CommandFailure.
        if (enumGattPhase2 != enumGattPhase) {
            if (this.mIsBondingStatusChanged) {
                commandEnd(true);
            } else {
                commandEnd(false);
            }
        }
    }

    @Override
    public void onGattServicesDiscovered(int status) {
        EnumGattPhase enumGattPhase = EnumGattPhase.Finished;
        AdbLog.trace(Integer.valueOf(status), this.mGattPhase);
        if (this.mGattPhase != enumGattPhase) {
            EnumGattPhase enumGattPhase2 = EnumGattPhase.DiscoverServices;
            // Discovery is handled only in the DiscoverServices phase, which then moves to
            // Communication, so a second discovery result is ignored.
            if (this.mGattPhase == enumGattPhase2) {
                this.mGattPhase = EnumGattPhase.Communication;
                BluetoothGattCharacteristic cameraPairingCharacteristic = BluetoothGattUtil.getCameraPairingCharacteristic(this.mGattAgent);
                this.mPairingCharacteristic = cameraPairingCharacteristic;
                if (cameraPairingCharacteristic == null) {
                    DialogUtil.shouldNeverReachHere("no available characteristics");
                    commandEnd(false);
                } else if (this.mCreateBondResult) {
                    AdbLog.trace(cameraPairingCharacteristic, this.mGattPhase);
                    cameraPairingCharacteristic.setValue(BluetoothGattUtil.PAIRING_COMMAND_WITH_DISCONNECT_CHARACTERISTIC);
                    if (!this.mGattAgent.requireWriteCharacteristic(this.mCommand, cameraPairingCharacteristic)) {
                        DialogUtil.shouldNeverReachHere("writeCharacteristic failed");
                        commandEnd(false);
                    }
                } else if (!writePairingCommand(cameraPairingCharacteristic)) {
                    DialogUtil.shouldNeverReachHere("writeCharacteristic failed");
                    commandEnd(false);
                }
            }
        }
    }

    public PairingStateForNougat(BluetoothStateMachine stateMachine, BluetoothGattAgent gattAgent, EnumBluetoothCommand command, IBluetoothPairingCallback pairingCallback) {
        super(stateMachine, gattAgent, command, pairingCallback);
    }
}
