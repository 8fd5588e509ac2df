/*
 * Sends a power-off command to one camera over a GATT connection. On connect it requests an MTU,
 * then discovers services, finds the camera control characteristic, starts watching bonding
 * changes and writes the power-off command; a new bond repeats the write. A good write steps
 * through TurnedOffState to IdleState, while a failed write, a missing characteristic or a
 * disconnect goes straight to IdleState, which from here disconnects and reports CommandFailure. A
 * connection error closes the GATT and reconnects. The two fields are filled by earlier callbacks
 * and read by later ones.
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

public class TurningOffState extends AbstractBluetoothState {
    /**
     * Stored in onConnected; onBondingStateChanged needs it to repeat the write and treats null as
     * a path that should not happen.
     */
    public BluetoothGatt mBluetoothGatt;
    /**
     * Stored in onServicesDiscovered before the first write, then reused for a write after
     * bonding.
     */
    public BluetoothGattCharacteristic mPowerOffCharacteristic;

    public TurningOffState(final BluetoothCommandUtil bluetoothCommandUtil) {
        super(bluetoothCommandUtil);
    }

    @Override
    public void onBondingStateChanged(final Intent intent) {
        GooglePlayServicesSettingUtil.trace(intent);
        // Missing extras default to -1, which is never BOND_BONDED, so they cannot trigger a
        // write.
        final int currentState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
        final int previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);

        GooglePlayServicesSettingUtil.trace("previous:" + previousState, "current:" + currentState);

        if(null == TurningOffState.this.mBluetoothGatt) {
            GooglePlayServicesSettingUtil.shouldNeverReachHereThrow("gatt is null");
        }
        else if ((currentState == BluetoothDevice.BOND_BONDED) && (previousState != BluetoothDevice.BOND_BONDED)) {
            TurningOffState.this.mBluetoothCommandUtil.writePowerOffCommand(TurningOffState.this.mBluetoothGatt, TurningOffState.this.mPowerOffCharacteristic);
        }
    }

    @Override
    public void onCharacteristicWrite(
            final BluetoothGatt bluetoothGatt,
            final BluetoothGattCharacteristic characteristic,
            final int status) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt, characteristic, status);

        if(BluetoothGatt.GATT_SUCCESS == status) {
            // getBluetoothState() is read again for the second update, so IdleState goes to the
            // state installed by the first, not to this class's failure branch.
            TurningOffState.this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new TurnedOffState(TurningOffState.this.mBluetoothCommandUtil));
            TurningOffState.this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(TurningOffState.this.mBluetoothCommandUtil));
        }
        else {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("characteristic write failed");

            TurningOffState.this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(TurningOffState.this.mBluetoothCommandUtil));
        }
    }

    @Override
    public void onConnected(final BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);

        TurningOffState.this.mBluetoothGatt = bluetoothGatt;
        // When requestMtu cannot start, onMtuChanged will not follow, so service discovery starts
        // here instead; otherwise onMtuChanged starts it.
        if(!bluetoothGatt.requestMtu(158)) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("could not change MTU");
            bluetoothGatt.discoverServices();
        }
    }

    @Override
    public void onConnectionError(final BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);
        bluetoothGatt.close();
        TurningOffState.this.mBluetoothCommandUtil.connect();
    }

    @Override
    public void onDisonnected(final BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);
        TurningOffState.this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(TurningOffState.this.mBluetoothCommandUtil));
    }

    @Override
    public void onMtuChanged(final BluetoothGatt bluetoothGatt, final int status) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt, status);
        // A failed MTU change is only logged; discovery runs for every status.
        if(BluetoothGatt.GATT_FAILURE == status) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mtu change failed");
        }

        bluetoothGatt.discoverServices();
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);

        final BluetoothGattCharacteristic characteristic = BluetoothUtil.getCameraControlCharacteristic(bluetoothGatt);
        if(null == characteristic) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("no available characteristics");
            TurningOffState.this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(TurningOffState.this.mBluetoothCommandUtil));
        }
        else {
            TurningOffState.this.mPowerOffCharacteristic = characteristic;
            // The bonding observer is registered before the write so bonding changes during the
            // command reach onBondingStateChanged.
            TurningOffState.this.mBluetoothCommandUtil.registerBondingStateObserver();

            TurningOffState.this.mBluetoothCommandUtil.writePowerOffCommand(bluetoothGatt, TurningOffState.this.mPowerOffCharacteristic);
        }
    }

    @Override
    public void updateStatus(final AbstractBluetoothState state) {
        synchronized (mBluetoothCommandUtil.mLockObject) {
            GooglePlayServicesSettingUtil.trace(state);
            // Reaching IdleState straight from here means power-off did not complete, so the link
            // is dropped and the callback gets false with CommandFailure.
            if(state instanceof IdleState) {
                mBluetoothCommandUtil.disconnect();

                mBluetoothCommandUtil.notifyCallback(false, EnumBluetoothCommandError.CommandFailure);
            }
            super.updateStatus(state);
        }
    }
}
