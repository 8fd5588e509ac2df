/*
 * Writes each location update to the camera over one fixed GATT connection, tied to a single
 * BluetoothCommandUtil. An update is sent only while that util is in TransferringLocationInfoState
 * and its writing flag is clear. Updates that arrive during a pending write are dropped, not
 * queued.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.location.Location;

import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.control.state.TransferringLocationInfoState;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.location.ILocationReceiverCallback;

public class LocationInfoCallback implements ILocationReceiverCallback
{
    public final BluetoothCommandUtil mCommandUtil;
    public final BluetoothGatt mGatt;

    public LocationInfoCallback(final BluetoothCommandUtil mCommandUtil, final BluetoothGatt mGatt)
    {
        this.mCommandUtil = mCommandUtil;
        this.mGatt = mGatt;
    }

    @Override
    public void onLocationChanged(final Location location)
    {
        // The characteristic is looked up from the GATT on every update.
        final BluetoothGattCharacteristic cameraLocationInfoCharacteristic = BluetoothUtil.getCameraLocationInfoCharacteristic(mGatt);
        if (cameraLocationInfoCharacteristic == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("characteristic is null");
            return;
        }
        if (!(mCommandUtil.mCurrentBluetoothState instanceof TransferringLocationInfoState))
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("trying transfer location info during invalid status");
            return;
        }
        // Updates that arrive while the previous write is still marked in progress are discarded.
        if (((TransferringLocationInfoState)mCommandUtil.mCurrentBluetoothState).isWritingLocationInfo())
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("now writing location info");
            return;
        }
        ((TransferringLocationInfoState)mCommandUtil.mCurrentBluetoothState).setWritingLocationInfo(true);
        // The flag is set before the write is queued, so an update arriving meanwhile is rejected.
        mCommandUtil.writeLocationCommand(mGatt, cameraLocationInfoCharacteristic, location);
    }
}
