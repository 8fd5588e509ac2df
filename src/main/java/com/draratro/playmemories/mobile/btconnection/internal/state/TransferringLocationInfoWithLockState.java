/*
 * Starts on a link where the lock is already held. onEnter arms the timeout and requests the
 * feature read, and the read callback disarms it and reports readiness. From there each location
 * update is written, one at a time. Every way out except disconnection goes through unlock, which
 * marks the phase Finished and replaces this state with the unlocking state. The error passed to
 * unlock is what that state finally reports.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothLocationTransferError;
import com.draratro.playmemories.mobile.btconnection.EnumCameraInfo;
import com.draratro.playmemories.mobile.btconnection.IBluetoothLocationTransferCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

import java.util.Arrays;
import java.util.UUID;

/**
 * Holds the location lock that TransferringLocationInfoLockingState took on the open link: reads
 * the feature characteristic "0000DD21" (bit 0x02 of its fifth byte asks for time zone and DST),
 * reports onTransferReady and writes each location update to "0000DD11". Stopping, or the camera
 * turning transfer off, hands over to TransferringLocationInfoUnlockingState.
 */
public final class TransferringLocationInfoWithLockState extends AbstractBluetoothState {
    public final IBluetoothLocationTransferCallback mLocationTransferCallback;

    public boolean mShouldSendTimezoneAndDst;

    public boolean mIsWritingLocationInfo;

    public TransferringLocationInfoWithLockState(@NonNull final BluetoothStateMachine stateMachine, @NonNull final BluetoothGattAgent gattAgent, @NonNull final IBluetoothLocationTransferCallback locationTransferCallback) {
        super(stateMachine, gattAgent, EnumBluetoothCommand.SendLocation, 30 * 1000, locationTransferCallback);
        mLocationTransferCallback = locationTransferCallback;
    }

    @Override
    public boolean onEnter() {
        AdbLog.trace(mGattPhase);
        mStateMachine.startCommandTimeout(mCommandTimeoutAction, 30 * 1000);
        // The phase becomes Communication only when the read request is issued. If the request
        // fails, unlock is called at once, and onEnter returns true either way.
        if (requireReadLocationCharacteristic("0000DD21")) {
            mGattPhase = EnumGattPhase.Communication;
        } else {
            unlock(EnumBluetoothLocationTransferError.CommandFailure);
        }
        return true;
    }

    @Override
    public void onGattCharacteristicRead(@NonNull final EnumBluetoothCommand doneCommand, @Nullable final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(status, mGattPhase);
        if (mGattPhase != EnumGattPhase.Communication) {
            return;
        }
        // The timeout covers only the feature read; once the result is in, the transfer runs until
        // it is stopped.
        mStateMachine.stopCommandTimeout(mCommandTimeoutAction);
        if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null) {
            unlock(EnumBluetoothLocationTransferError.CommandFailure);
            return;
        }
        final byte[] feature = characteristic.getValue();
        // Bit 0x02 of the fifth byte; for example 0x02 gives true, and a value under five bytes
        // gives false.
        mShouldSendTimezoneAndDst = feature != null && feature.length >= 5 && (feature[4] & 0x02) != 0;
        mLocationTransferCallback.onTransferReady(mStateMachine.getCurrentDevice());
    }

    @Override
    public void onLocationUpdated(@NonNull final Location location) {
        AdbLog.trace(mGattPhase);
        // Drops updates while a write is in flight, and sets the flag only when the write request
        // was issued.
        if (mGattPhase != EnumGattPhase.Communication || mIsWritingLocationInfo) {
            return;
        }
        final byte[] payload = BluetoothLeUtil.getPayloadFromLocation(location, mShouldSendTimezoneAndDst ? EnumCameraInfo.Timezone : EnumCameraInfo.None);
        mIsWritingLocationInfo = requireWriteLocationCharacteristic("0000DD11", payload);
    }

    @Override
    public void onGattCharacteristicWrite(@NonNull final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(status, mGattPhase);
        mIsWritingLocationInfo = false;
        // Unlike the unlocked transfer, a single failed write ends this one.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            unlock(EnumBluetoothLocationTransferError.CommandFailure);
        }
    }

    @Override
    public void onGattCharacteristicChanged(@NonNull final byte[] value, @NonNull final UUID uuid) {
        AdbLog.trace(mGattPhase);
        if (mGattPhase == EnumGattPhase.Finished || !BluetoothGattUtil.characteristicUuidStartsWith(uuid, "0000DD01")) {
            return;
        }
        // Other characteristics and other values are ignored; only LOCATION_TRANSFER_DISABLE
        // releases the lock with OffByCamera.
        if (Arrays.equals(value, BluetoothGattUtil.LOCATION_TRANSFER_DISABLE)) {
            unlock(EnumBluetoothLocationTransferError.OffByCamera);
        }
    }

    @Override
    public void onStopLocationTransfer() {
        AdbLog.trace(mGattPhase);
        unlock(null);
    }

    @Override
    public void onGattDisconnected() {
        AdbLog.trace(mGattPhase);
        // With the link gone the lock cannot be released, so this finalizes directly and reports
        // success instead of going through unlock.
        if (mGattPhase == EnumGattPhase.Finished) {
            return;
        }
        commandFinalize();
        mLocationTransferCallback.onTransferSuccess();
    }

    @Override
    public void onCommandTimeout() {
        AdbLog.trace(mGattPhase);
        // The only timeout this state arms is the feature read's, hence ReadTimeOut.
        unlock(EnumBluetoothLocationTransferError.ReadTimeOut);
    }

    /** Releases the lock; the unlocking state reports the error, or success when it is null. */
    public final void unlock(@Nullable final EnumBluetoothLocationTransferError error) {
        if (mGattPhase == EnumGattPhase.Finished) {
            return;
        }
        // Set first, so the write and change handlers drop out from here on and a second unlock
        // does nothing.
        mGattPhase = EnumGattPhase.Finished;
        mStateMachine.stopCommandTimeout(mCommandTimeoutAction);
        // The unlocking state gets the callback and the error; a null error there means success.
        mStateMachine.replaceState(mCommand, new TransferringLocationInfoUnlockingState(mStateMachine, mGattAgent, mLocationTransferCallback, error));
    }
}
