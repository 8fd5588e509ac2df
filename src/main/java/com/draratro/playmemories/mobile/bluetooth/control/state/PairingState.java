/*
 * Runs one pairing attempt over GATT as a chain of callbacks: connect, request the MTU, discover
 * services, then write the pairing command to the camera's pairing characteristic. A successful
 * write moves the shared state through PairedState and then IdleState. Each failure moves straight
 * to IdleState, which this class turns into a disconnect plus a CommandFailure callback. The GATT
 * handle and characteristic found at discovery are kept in fields, so the command can be written
 * again when the bond-state broadcast reports that bonding finished. Each transition goes through
 * mBluetoothCommandUtil.getBluetoothState(), so a follow-up call reaches whatever state that
 * returns at the time.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;

import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class PairingState extends AbstractBluetoothState {
    /**
     * Set in onServicesDiscovered so that onBondingStateChanged can later write to the same
     * connection.
     */
    public BluetoothGatt mPairingGatt;
    /**
     * Pairing characteristic looked up on mPairingGatt; a null lookup result ends the attempt in
     * onServicesDiscovered.
     */
    public BluetoothGattCharacteristic mPairingCharacteristic;

    public PairingState(BluetoothCommandUtil inBluetoothCommandUtil) {
        super(inBluetoothCommandUtil);
    }

    @Override
    public void onBondingStateChanged(Intent inIntent) {
        GooglePlayServicesSettingUtil.trace(inIntent);
        // A missing extra defaults to -1, which never equals BOND_BONDED, so such an intent is
        // ignored by the check below.
        int bondState = inIntent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
        int previousBondState = inIntent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
        GooglePlayServicesSettingUtil.trace("previous:" + previousBondState, "current:" + bondState);
        // Only a change into BOND_BONDED from another state passes: BONDING to BONDED continues,
        // while BONDED to BONDED, or any change into BONDING or NONE, returns early.
        if (bondState != BluetoothDevice.BOND_BONDED || previousBondState == BluetoothDevice.BOND_BONDED) {
            return;
        }

        // Writes the pairing command again on the connection and characteristic saved at
        // discovery; a false return means the write was not started, and the attempt ends in Idle.
        boolean isWriteCharacteristicStarted = mBluetoothCommandUtil.writePairingCommand(mPairingGatt, mPairingCharacteristic);
        if (!isWriteCharacteristicStarted) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("writeCharacteristic failed");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt inGatt, BluetoothGattCharacteristic inCharacteristic, int inStatus) {
        GooglePlayServicesSettingUtil.trace(inGatt, inCharacteristic, inStatus);
        // Paired is set before Idle, so this state's updateStatus sees a non-Idle target and does
        // not report CommandFailure; the Idle step is handled by whatever getBluetoothState()
        // returns after that.
        if (inStatus == BluetoothGatt.GATT_SUCCESS) {
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new PairedState(mBluetoothCommandUtil));
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        } else {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("characteristic write failed");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        }
    }

    @Override
    public void onConnected(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        // If the MTU request cannot be started, service discovery starts directly so pairing can
        // go on; otherwise discovery waits for onMtuChanged.
        boolean isChangeMtuStarted = inGatt.requestMtu(158);
        if (!isChangeMtuStarted) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("could not change MTU");
            inGatt.discoverServices();
        }
    }

    @Override
    public void onConnectionError(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        // Closes the failed handle before asking for a new connection; no state change happens, so
        // the attempt restarts from onConnected.
        inGatt.close();
        mBluetoothCommandUtil.connect();
    }

    @Override
    public void onDisonnected(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
    }

    @Override
    public void onMtuChanged(BluetoothGatt inGatt, int inStatus) {
        GooglePlayServicesSettingUtil.trace(inGatt, inStatus);
        // An MTU failure is only reported here, and discovery starts either way;
        // TransferringLocationInfoState ends the transfer on the same status.
        if (BluetoothGatt.GATT_FAILURE == inStatus) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mtu change failed");
        }
        inGatt.discoverServices();
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        mPairingGatt = inGatt;
        mPairingCharacteristic = BluetoothUtil.getCameraPairingCharacteristic(inGatt);
        if (mPairingCharacteristic == null) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("no available characteristics");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
            return;
        }

        // Registered before the write, so a later change of bond state reaches
        // onBondingStateChanged, which writes the command again once the device is bonded.
        mBluetoothCommandUtil.registerBondingStateObserver();

        boolean isWriteCharacteristicStarted = mBluetoothCommandUtil.writePairingCommand(mPairingGatt, mPairingCharacteristic);
        if (!isWriteCharacteristicStarted) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("writeCharacteristic failed");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        }
    }

    @Override
    public void updateStatus(AbstractBluetoothState inBluetoothState) {
        // Holds the lock shared through BluetoothCommandUtil, so the disconnect, the callback and
        // the state swap happen as one step relative to other holders of that lock.
        synchronized (mBluetoothCommandUtil.mLockObject) {
            GooglePlayServicesSettingUtil.trace(inBluetoothState);
            // Only a move to Idle is a failed end: the connection is dropped and the caller gets
            // false with CommandFailure. The success path arrives here with PairedState first, so
            // it skips this.
            if (inBluetoothState instanceof IdleState) {
                mBluetoothCommandUtil.disconnect();
                mBluetoothCommandUtil.notifyCallback(false, EnumBluetoothCommandError.CommandFailure);
            }
            super.updateStatus(inBluetoothState);
        }
    }
}
