/*
 * Each GATT callback acts only when mGattPhase equals the phase the previous step set. It then
 * moves the phase on and issues the next request, so the callbacks run in a fixed order. Any
 * request that cannot be issued, or that comes back with a failed status, ends the command with
 * CommandFailure. The base constructor is given a 30 * 1000 timeout, and it stays armed until
 * notifications are on. commandEnd is the single exit, and every error or success goes through
 * mLocationTransferCallback. mIsWritingLocationInfo keeps at most one location write in flight.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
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
 * Sends the phone's location to a camera without the location lock: connect, change the MTU,
 * discover services, read the feature characteristic "0000DD21" (bit 0x02 of its fifth byte asks
 * for time zone and DST), enable notifications of "0000DD01", report onTransferReady, then write
 * each location update to "0000DD11". It ends on stop, disconnection, three failed writes in a row
 * or the camera turning transfer off.
 */
public final class TransferringLocationInfoState extends AbstractBluetoothState {
    public final IBluetoothLocationTransferCallback mLocationTransferCallback;

    /**
     * Set from the feature read and used for every later payload.
     */
    public boolean mShouldSendTimezoneAndDst;

    public boolean mIsWritingLocationInfo;

    /**
     * Counts write failures in a row, and is reset to zero by any successful write.
     */
    public int mWriteFailCount;

    public TransferringLocationInfoState(@NonNull final BluetoothStateMachine stateMachine, @NonNull final BluetoothGattAgent gattAgent, @NonNull final IBluetoothLocationTransferCallback locationTransferCallback) {
        super(stateMachine, gattAgent, EnumBluetoothCommand.SendLocation, 30 * 1000, locationTransferCallback);
        mLocationTransferCallback = locationTransferCallback;
    }

    @Override
    public void onGattConnected() {
        AdbLog.trace(mGattPhase);
        if (mGattPhase != EnumGattPhase.Connect) {
            return;
        }
        // The phase is set before the request, so a callback that arrives for it finds the phase
        // it expects.
        mGattPhase = EnumGattPhase.ChangeMtu;
        if (!mGattAgent.requestMtu()) {
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
    }

    @Override
    public void onGattMtuChanged(final int mtu, final int status) {
        AdbLog.trace(mtu, status, mGattPhase);
        if (mGattPhase != EnumGattPhase.ChangeMtu) {
            return;
        }
        mGattPhase = EnumGattPhase.DiscoverServices;
        if (!mGattAgent.discoverServices()) {
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
    }

    @Override
    public void onGattServicesDiscovered(final int status) {
        AdbLog.trace(status, mGattPhase);
        if (mGattPhase != EnumGattPhase.DiscoverServices) {
            return;
        }
        mGattPhase = EnumGattPhase.Communication;
        // Checks both the discovery status and whether the feature read could be issued, and
        // either failing ends the command.
        if (status != BluetoothGatt.GATT_SUCCESS || !requireReadLocationCharacteristic("0000DD21")) {
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
    }

    @Override
    public void onGattCharacteristicRead(@NonNull final EnumBluetoothCommand doneCommand, @Nullable final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(status, mGattPhase);
        if (mGattPhase != EnumGattPhase.Communication) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null) {
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
            return;
        }
        final byte[] feature = characteristic.getValue();
        // For example, a fifth byte of 0x03 gives 0x03 & 0x02 = 2, which is true. A value shorter
        // than five bytes, or null, gives false.
        mShouldSendTimezoneAndDst = feature != null && feature.length >= 5 && (feature[4] & 0x02) != 0;
        final BluetoothGattCharacteristic notify = BluetoothGattUtil.findCharacteristic(mGattAgent.findService("8000DD00-DD00-FFFF-FFFF-FFFFFFFFFFFF"), "0000DD01");
        if (!requireWriteNotificationDescriptor(notify)) {
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
    }

    @Override
    public void onGattDescriptorWrite(@NonNull final EnumBluetoothCommand doneCommand, @NonNull final BluetoothGattDescriptor descriptor, final int status) {
        AdbLog.trace(status, mGattPhase);
        if (mGattPhase != EnumGattPhase.Communication) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
            return;
        }
        // Set up: from now on the transfer lasts until it is stopped, so no timeout applies.
        mStateMachine.stopCommandTimeout(mCommandTimeoutAction);
        mLocationTransferCallback.onTransferReady(mStateMachine.getCurrentDevice());
    }

    @Override
    public void onLocationUpdated(@NonNull final Location location) {
        AdbLog.trace(mGattPhase);
        // An update that arrives while a write is in flight is dropped, not queued; the next
        // update after the write callback is the one sent.
        if (mGattPhase != EnumGattPhase.Communication || mIsWritingLocationInfo) {
            return;
        }
        final byte[] payload = BluetoothLeUtil.getPayloadFromLocation(location, mShouldSendTimezoneAndDst ? EnumCameraInfo.Timezone : EnumCameraInfo.None);
        // Takes the result of the request, so a write that could not be issued leaves the flag
        // false and the next update tries again.
        mIsWritingLocationInfo = requireWriteLocationCharacteristic("0000DD11", payload);
    }

    @Override
    public void onGattCharacteristicWrite(@NonNull final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(status, mGattPhase);
        mIsWritingLocationInfo = false;
        // For example, fail, fail, success, fail leaves a count of 1; only three failures in a row
        // reach the limit.
        mWriteFailCount = status == BluetoothGatt.GATT_SUCCESS ? 0 : mWriteFailCount + 1;
        if (mWriteFailCount >= 3) {
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
    }

    @Override
    public void onGattCharacteristicChanged(@NonNull final byte[] value, @NonNull final UUID uuid) {
        AdbLog.trace(mGattPhase);
        // Ignores other characteristics. Only a value equal to LOCATION_TRANSFER_DISABLE ends the
        // transfer, and LOCATION_TRANSFER_AVAILABLE is left unhandled here.
        if (mGattPhase == EnumGattPhase.Finished || !BluetoothGattUtil.characteristicUuidStartsWith(uuid, "0000DD01")) {
            return;
        }
        if (Arrays.equals(value, BluetoothGattUtil.LOCATION_TRANSFER_DISABLE)) {
            commandEnd(EnumBluetoothLocationTransferError.OffByCamera);
        }
    }

    @Override
    public void onGattConnectionError() {
        AdbLog.trace(mGattPhase);
        commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
    }

    @Override
    public void onGattDisconnected() {
        AdbLog.trace(mGattPhase);
        // A disconnection is reported as success, the same as a stop.
        commandEnd(null);
    }

    @Override
    public void onStopLocationTransfer() {
        AdbLog.trace(mGattPhase);
        commandEnd(null);
    }

    @Override
    public void onCommandTimeout() {
        AdbLog.trace(mGattPhase);
        commandEnd(EnumBluetoothLocationTransferError.TimeOut);
    }

    /** A null error reports success. */
    public final void commandEnd(@Nullable final EnumBluetoothLocationTransferError error) {
        AdbLog.trace(error, mGattPhase);
        // Once the phase is Finished, any further end call from late callbacks does nothing.
        if (mGattPhase == EnumGattPhase.Finished) {
            return;
        }
        commandFinalize();
        if (error == null) {
            mLocationTransferCallback.onTransferSuccess();
        } else {
            mLocationTransferCallback.onTransferFailure(error);
        }
    }
}
