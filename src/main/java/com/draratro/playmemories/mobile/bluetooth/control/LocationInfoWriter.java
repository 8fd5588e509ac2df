/*
 * Receives location updates and writes each one to the camera's location characteristic over the
 * GATT connection it was built with, as part of the SendLocation command. A write starts only when
 * the characteristic exists, the command utility is in TransferringLocationInfoState, and that
 * state reports no write in progress. It then sets the in-progress flag, builds the payload with
 * or without timezone and DST as the state asks, and writes it. Updates arriving while a write is
 * pending are dropped.
 */
package com.draratro.playmemories.mobile.bluetooth.control;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.location.Location;

import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.control.state.IdleState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TransferringLocationInfoState;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.location.ILocationReceiverCallback;

public final class LocationInfoWriter
    implements ILocationReceiverCallback
{

    /**
     * The connection all writes go to, fixed at construction.
     */
    final BluetoothGatt gatt;
    final BluetoothCommandUtil commandUtil;

    public LocationInfoWriter(BluetoothCommandUtil commandUtil, BluetoothGatt gatt)
    {
        this.commandUtil = commandUtil;
        this.gatt = gatt;
    }

    /**
     * Reads mCurrentBluetoothState directly rather than through getBluetoothState.
     */
    public final void onLocationChanged(Location location)
    {
        BluetoothGattCharacteristic characteristic = BluetoothUtil.getCameraLocationInfoCharacteristic(gatt);
        if (characteristic == null)
        {
            AdbAssert.shouldNeverReachHere();
        } else
        if (!(commandUtil.mCurrentBluetoothState instanceof TransferringLocationInfoState))
        {
            AdbAssert.shouldNeverReachHere();
        } else
        if (((TransferringLocationInfoState)commandUtil.mCurrentBluetoothState).isWritingLocationInfo())
        {
            AdbAssert.shouldNeverReachHere();
        } else
        {
            ((TransferringLocationInfoState)commandUtil.mCurrentBluetoothState).setWritingLocationInfo(true);
            AdbLog.trace(new Object[] {
                gatt, characteristic
            });
            characteristic.setValue(BluetoothUtil.getPayloadFromLocation(location,
                    ((TransferringLocationInfoState)commandUtil.mCurrentBluetoothState).mShouldSendTimezoneAndDst
                    ? BluetoothCommandUtil.EnumCameraInfo.Timezone
                    : BluetoothCommandUtil.EnumCameraInfo.None));
            if (!gatt.writeCharacteristic(characteristic))
            {
                AdbAssert.shouldNeverReachHere();
                commandUtil.getBluetoothState().updateStatus(new IdleState(commandUtil));
                return;
            }
        }
    }
}
