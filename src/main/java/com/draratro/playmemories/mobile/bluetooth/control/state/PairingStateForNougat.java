/*
 * Runs pairing with an explicit bond request made when the state is created, and tracks whether
 * bonding has finished to decide how each GATT callback ends. mCreateBondResult picks the route.
 * If createBond starts, connecting waits for the bond broadcast and discovery uses the
 * write-with-disconnect method; if it does not start, the connection opens at once and discovery
 * uses the plain pairing write. mIsBondingStatusChanged is set when the bond state enters
 * BOND_BONDED, and it turns later write results and disconnects into a Paired-then-Idle sequence.
 * The Idle step then either records the camera as configured and reports BluetoothOffOnRequired,
 * or reports CommandFailure.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;

import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.DialogUtil;
import com.draratro.playmemories.mobile.bluetooth.PairingHistoryUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class PairingStateForNougat extends AbstractBluetoothState {
    /**
     * Result of createBond in the constructor; it decides whether connecting waits for bonding and
     * which write method discovery uses.
     */
    public boolean mCreateBondResult;
    /**
     * Becomes true on the first change into BOND_BONDED and is never cleared in this class; it
     * decides whether the Idle step records the device as paired.
     */
    public boolean mIsBondingStatusChanged;
    /**
     * Saved at discovery so that, when createBond did not start, a later bond change can write the
     * pairing command on this connection.
     */
    public BluetoothGatt mPairingGatt;
    public BluetoothGattCharacteristic mPairingCharacteristic;

    public PairingStateForNougat(BluetoothCommandUtil inBluetoothCommandUtil) {
        super(inBluetoothCommandUtil);

        // The observer is registered before createBond so the bond-state broadcasts that follow
        // are not missed.
        mBluetoothCommandUtil.registerBondingStateObserver();

        mCreateBondResult = mBluetoothCommandUtil.mCurrentDevice.createBond();
        // When createBond returns false the connection starts here; when it returns true,
        // connect() is called later from onBondingStateChanged.
        if (!mCreateBondResult) {
            mBluetoothCommandUtil.connect();
        }
    }

    @Override
    public void onBondingStateChanged(Intent inIntent) {
        GooglePlayServicesSettingUtil.trace(inIntent);
        int bondState = inIntent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
        int previousBondState = inIntent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
        GooglePlayServicesSettingUtil.trace((new StringBuilder("previous:")).append(previousBondState)
                        .toString(),
                (new StringBuilder("current:")).append(bondState).toString());
        // Same filter as the other pairing state: only a change into BOND_BONDED from another
        // state continues, and missing extras give -1 and return.
        if (bondState != BluetoothDevice.BOND_BONDED || previousBondState == BluetoothDevice.BOND_BONDED) {
            return;
        }

        // Only the first bonded change acts: with createBond started it now connects, otherwise it
        // writes the pairing command on the connection saved at discovery.
        if (!mIsBondingStatusChanged) {
            if (mCreateBondResult) {
                mBluetoothCommandUtil.connect();
            } else {
                mBluetoothCommandUtil.writePairingCommand(mPairingGatt, mPairingCharacteristic);
            }
        }
        // Each qualifying change marks bonding as done and replaces the running command timeout
        // with the pairing timeout, 5000 ms from now.
        mIsBondingStatusChanged = true;
        mBluetoothCommandUtil.stopCommandTimeout();
        mBluetoothCommandUtil.mHandler.postDelayed(mBluetoothCommandUtil.mPairingCommandTimeOutRunnable, 5000L);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt inGatt, BluetoothGattCharacteristic inCharacteristic, int inStatus) {
        GooglePlayServicesSettingUtil.trace(inGatt, inCharacteristic, inStatus);
        // Traced cases: createBond not started and bonding done ends in Idle, whatever the status;
        // bonding done after a started createBond counts as paired, whatever the status; before
        // any bond change, only GATT_SUCCESS counts as paired. With bonding done, the Idle step
        // reports BluetoothOffOnRequired in every case.
        if (!mCreateBondResult && mIsBondingStatusChanged) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("PMM need to avoid nougat issue");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        } else {
            if (mIsBondingStatusChanged) {
                mBluetoothCommandUtil.getBluetoothState().updateStatus(new PairedState(mBluetoothCommandUtil));
                mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
            } else {
                if (inStatus == BluetoothGatt.GATT_SUCCESS) {
                    mBluetoothCommandUtil.getBluetoothState().updateStatus(new PairedState(mBluetoothCommandUtil));
                    mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
                } else {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("characteristic write failed");
                    mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
                }
            }
        }
    }

    @Override
    public void onConnected(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        // No MTU is requested on this route; service discovery starts at once.
        inGatt.discoverServices();
    }

    @Override
    public void onConnectionError(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        // Closes the failed handle and reconnects without changing state, so the flags set so far
        // are kept.
        inGatt.close();
        mBluetoothCommandUtil.connect();
    }

    @Override
    public void onDisonnected(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        // A disconnect after bonding finished is taken as a completed pairing; before that, it
        // ends the attempt with CommandFailure.
        if (mIsBondingStatusChanged) {
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new PairedState(mBluetoothCommandUtil));
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        } else {
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt inGatt) {
        boolean isWriteCharacteristicStarted;
        GooglePlayServicesSettingUtil.trace(inGatt);
        mPairingGatt = inGatt;
        mPairingCharacteristic = BluetoothUtil.getCameraPairingCharacteristic(inGatt);
        if (mPairingCharacteristic == null) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("no available characteristics");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        } else {
            // With createBond started, the pairing command is written through
            // writePairingCommandWithDisconnect; without it, the plain write is used. In both
            // cases a false return ends the attempt in Idle.
            if (mCreateBondResult) {
                boolean isDisconnectStarted = mBluetoothCommandUtil.writePairingCommandWithDisconnect(mPairingGatt, mPairingCharacteristic);
                if (!isDisconnectStarted) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("writeCharacteristic failed");
                    mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
                }
            } else {
                isWriteCharacteristicStarted = mBluetoothCommandUtil.writePairingCommand(mPairingGatt, mPairingCharacteristic);
                if (!isWriteCharacteristicStarted) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("writeCharacteristic failed");
                    mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
                }
            }
        }
    }

    @Override
    public void updateStatus(AbstractBluetoothState inBluetoothState) {
        synchronized (mBluetoothCommandUtil.mLockObject) {
            GooglePlayServicesSettingUtil.trace(inBluetoothState);
            if (inBluetoothState instanceof IdleState) {
                // With bonding done, the camera's address and name are stored as the configured
                // camera, it is added to the pairing history and a pairing success is tracked, yet
                // the callback still gets false, with BluetoothOffOnRequired.
                if (mIsBondingStatusChanged) {
                    DialogUtil.setConfiguredCameraAddress(mBluetoothCommandUtil.mCurrentDevice.getMacAddress());
                    DialogUtil.setConfiguredCameraName(mBluetoothCommandUtil.mCurrentDevice.getName());
                    PairingHistoryUtil.addDevice(mBluetoothCommandUtil.mCurrentDevice);
                    TrackerUtility.trackBtTotalNumberOfPairingSucceededInBlit(mBluetoothCommandUtil.mCurrentDevice.getName());
                    mBluetoothCommandUtil.notifyCallback(false, EnumBluetoothCommandError.BluetoothOffOnRequired);
                } else {
                    mBluetoothCommandUtil.notifyCallback(false, EnumBluetoothCommandError.CommandFailure);
                }
                // The disconnect comes after the callback here, the reverse of the order in
                // PairingState.
                mBluetoothCommandUtil.disconnect();
            }
            super.updateStatus(inBluetoothState);
        }
    }

}
