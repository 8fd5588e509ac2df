/*
 * Defines the Bluetooth LE and bonding event hooks that each state subclass can override; by
 * default every hook only traces its arguments. All states share one BluetoothCommandUtil, which
 * holds the current state and the lock object, and updateStatus switches that current state under
 * the lock. Subclasses override the events they handle and usually do their own disconnect and
 * callback work before calling super.updateStatus to make the switch.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;

import com.draratro.playmemories.mobile.bluetooth.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public abstract class AbstractBluetoothState {
    /**
     * Leaves mCameraInfo null, so this constructor only suits states that never read camera info;
     * GettingWifiInfoState.onConnected needs the two-argument form.
     */
    public AbstractBluetoothState(BluetoothCommandUtil bluetoothCommandUtil) {
        mBluetoothCommandUtil = bluetoothCommandUtil;
    }

    public AbstractBluetoothState(BluetoothCommandUtil bluetoothCommandUtil, ReceivedBleCameraInfo receivedBleCameraInfo) {
        mBluetoothCommandUtil = bluetoothCommandUtil;
        mCameraInfo = receivedBleCameraInfo;
    }

    public void onBondingStateChanged(Intent intent) {
        GooglePlayServicesSettingUtil.trace(intent);
    }

    public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        GooglePlayServicesSettingUtil.trace(new Object[]{bluetoothGatt, bluetoothGattCharacteristic});
    }

    public void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        GooglePlayServicesSettingUtil.trace(new Object[]{bluetoothGatt, bluetoothGattCharacteristic, Integer.valueOf(i)});
    }

    public void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        GooglePlayServicesSettingUtil.trace(new Object[]{bluetoothGatt, bluetoothGattCharacteristic, Integer.valueOf(i)});
    }

    public void onConnected(BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);
    }

    public void onConnectionError(BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);
    }

    public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        GooglePlayServicesSettingUtil.trace(new Object[]{bluetoothGatt, bluetoothGattDescriptor, Integer.valueOf(i)});
    }

    public void onDisonnected(BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);
    }

    public void onMtuChanged(BluetoothGatt bluetoothGatt, int i) {
        GooglePlayServicesSettingUtil.trace(new Object[]{bluetoothGatt, Integer.valueOf(i)});
    }

    public void onServicesDiscovered(BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);
    }

    /**
     * Compares classes rather than instances: with an IdleState current, passing a new IdleState
     * changes nothing and the existing object stays current. The check and the set both happen
     * inside mLockObject, so they cannot interleave with other code that holds the same lock.
     */
    public void updateStatus(AbstractBluetoothState newStatus) {
        synchronized (mBluetoothCommandUtil.mLockObject) {
            GooglePlayServicesSettingUtil.trace(newStatus);
            Class<?> clz = newStatus.getClass();
            // Compares against the state stored in the util, not against this object, so the
            // switch depends only on what is current.
            Class<?> currentClz = mBluetoothCommandUtil.getBluetoothState().getClass();
            if (clz != currentClz) {
                GooglePlayServicesSettingUtil.trace(new StringBuilder().append(currentClz.getSimpleName()).append(" -> ").append(clz.getSimpleName()).toString());
                mBluetoothCommandUtil.setBluetoothState(newStatus);
            }
        }
    }

    /**
     * Shared with every other state built from the same util; it holds the current state and the
     * lock.
     */
    public BluetoothCommandUtil mBluetoothCommandUtil;
    /**
     * Null for states built with the one-argument constructor.
     */
    public ReceivedBleCameraInfo mCameraInfo;
}
