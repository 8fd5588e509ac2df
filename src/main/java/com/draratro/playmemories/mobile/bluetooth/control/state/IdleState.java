/*
 * Resting state. Every event except onConnected keeps the base-class tracing, and a connection
 * that completes while this state is current is dropped at once through disconnect.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import android.bluetooth.BluetoothGatt;

import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class IdleState extends AbstractBluetoothState {
    @Override
    public void onConnected(BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);
        this.mBluetoothCommandUtil.disconnect();
    }

    public IdleState(BluetoothCommandUtil bluetoothCommandUtil) {
        super(bluetoothCommandUtil);
    }
}
