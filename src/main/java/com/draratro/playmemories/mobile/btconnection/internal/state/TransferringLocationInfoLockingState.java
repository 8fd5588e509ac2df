/*
 * Acquires the camera's location-info lock as the first step of the SendLocation command. onEnter
 * registers this state as a camera info listener and arms a 30000 ms timeout; once the Wi-Fi
 * status is known in the camera info store, it enables notifications on characteristic 0000DD01. A
 * successful descriptor write leads to writing LOCATION_INFO_LOCK_VALUE_LOCKED to 0000DD30, and a
 * successful write stops the timeout, unregisters the listener and replaces this state with
 * TransferringLocationInfoWithLockState, passing on the same callback. Other outcomes go through
 * commandEnd, except onCancel, which reports onCancel to the callback instead. The GATT response
 * handlers check mGattPhase and act only in the phase they expect.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothLocationTransferError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothCameraInfoListener;
import com.draratro.playmemories.mobile.btconnection.IBluetoothLocationTransferCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.util.Arrays;
import java.util.UUID;

public final class TransferringLocationInfoLockingState extends AbstractBluetoothState implements IBluetoothCameraInfoListener {
    public TransferringLocationInfoLockingState(@NonNull final BluetoothStateMachine stateMachine, @NonNull final BluetoothGattAgent gattAgent, @NonNull final IBluetoothLocationTransferCallback locationTransferCallback) {
        // The 30 * 1000 value and the callback go to the superclass; the callback is also kept for
        // commandEnd, onCancel and the next state.
        super(stateMachine, gattAgent, EnumBluetoothCommand.SendLocation, 30 * 1000, locationTransferCallback);
        mLocationTransferCallback = locationTransferCallback;
    }

    @Override
    public boolean onEnter() {
        AdbLog.trace(mGattPhase);

        // Registered before any GATT request so onWifiStatusUpdated can start the exchange when
        // the Wi-Fi status is still unknown; commandEnd, onCancel and the success path of
        // onGattCharacteristicWrite each remove it again.
        mStateMachine.getCameraInfoStore().mListeners.add(this);

        // The timeout is armed even while waiting for the Wi-Fi status, so a status that never
        // arrives ends the command with TimeOut after 30000 ms.
        mStateMachine.startCommandTimeout(mCommandTimeoutAction, 30000);

        if (mStateMachine.getCameraInfoStore().mWifiStatus == null) {
            // WiFi状態が未取得の場合はonWifiStatusUpdatedで通信を開始する
            AdbLog.debug();
        } else {
            final BluetoothGattService service = mGattAgent.findService("8000DD00-DD00-FFFF-FFFF-FFFFFFFFFFFF");
            final BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, "0000DD01");

            // データ通信フェーズ開始
            if (requireWriteNotificationDescriptor(characteristic)) {
                mGattPhase = EnumGattPhase.Communication;
            } else {
                commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
            }
        }

        return true;
    }

    @Override
    public void onGattCharacteristicChanged(@NonNull final byte[] value, @NonNull final UUID uuid) {
        AdbLog.trace(mGattPhase, value, uuid);

        // Unlike the response handlers, this one also acts in Idle; only Finished is ignored, and
        // notifications from other characteristics are skipped.
        if (mGattPhase == EnumGattPhase.Finished) {
            return;
        }

        if (!BluetoothGattUtil.characteristicUuidStartsWith(uuid, "0000DD01")) {
            return;
        }
        // Only an exact byte-for-byte match with LOCATION_TRANSFER_DISABLE ends the command, with
        // OffByCamera; any other value on 0000DD01 is ignored.
        if (Arrays.equals(value, BluetoothGattUtil.LOCATION_TRANSFER_DISABLE)) {
            AdbLog.debug();
            commandEnd(EnumBluetoothLocationTransferError.OffByCamera);
        }
    }

    @Override
    public void onGattDisconnected() {
        AdbLog.trace(mGattPhase);
        // A null error makes commandEnd report onTransferSuccess, so a disconnect reaches the
        // callback as success.
        commandEnd(null);
    }

    @Override
    public void onStopLocationTransfer() {
        AdbLog.trace(mGattPhase);
        // Stopping the transfer also ends with a null error, which commandEnd reports as
        // onTransferSuccess.
        commandEnd(null);
    }

    @Override
    public void onGattDescriptorWrite(@Nullable final EnumBluetoothCommand command, @NonNull final BluetoothGattDescriptor descriptor, final int status) {
        AdbLog.trace(descriptor, status, mGattPhase);

        if (mGattPhase != EnumGattPhase.Communication) {
            return;
        }

        if (status == BluetoothGatt.GATT_SUCCESS) {
            // The lock request is sent only after notifications on 0000DD01 were enabled; its
            // response arrives in onGattCharacteristicWrite.
            if (!requireWriteLocationCharacteristic("0000DD30", BluetoothGattUtil.LOCATION_INFO_LOCK_VALUE_LOCKED)) {
                commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
            }
        } else {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("description write failed: " + status);
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
    }

    @Override
    public void onGattCharacteristicWrite(@Nullable final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(characteristic, status, mGattPhase);

        if (mGattPhase != EnumGattPhase.Communication) {
            return;
        }

        final Runnable action = this.mCommandTimeoutAction;

        // Outcomes: null characteristic or an unlisted status ends with CommandFailure, status 157
        // with Unavailable, status 159 with AlreadyLocked; only GATT_SUCCESS moves on to the next
        // state.
        if (characteristic == null) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("characteristic is null");
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        } else if (status == BluetoothGatt.GATT_SUCCESS) {
            // 次のState
            mStateMachine.stopCommandTimeout(action);

            // Finished is set and the listener removed before replaceState, so the phase checks in
            // this instance reject later GATT responses; the callback hears nothing here, since it
            // passes to the next state.
            mGattPhase = EnumGattPhase.Finished;
            mStateMachine.getCameraInfoStore().removeCameraInfoListener(this);
            final TransferringLocationInfoWithLockState state = new TransferringLocationInfoWithLockState(mStateMachine, mGattAgent, mLocationTransferCallback);
            mStateMachine.replaceState(mCommand, state);
        } else if (status == 157) {
            // カメラ側で位置情報転送が利用できない
            AdbLog.information();
            commandEnd(EnumBluetoothLocationTransferError.Unavailable);
        } else if (status == 159) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Location info is already locked by another device.");
            commandEnd(EnumBluetoothLocationTransferError.AlreadyLocked);
        } else {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to get location info lock. status: " + status);
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
    }

    @Override
    public void onCommandTimeout() {
        AdbLog.trace(mGattPhase);
        commandEnd(EnumBluetoothLocationTransferError.TimeOut);
    }

    @Override
    public void onCancel() {
        AdbLog.trace(mGattPhase);
        // Cancel bypasses commandEnd, so the callback receives onCancel rather than a success or
        // failure result.
        commandFinalize();
        mStateMachine.getCameraInfoStore().removeCameraInfoListener(this);
        mLocationTransferCallback.onCancel();
    }

    @Override
    public void onWifiStatusUpdated(@NonNull final BluetoothCameraInfo.WifiStatus wifiStatus) {
        AdbLog.trace(wifiStatus, mGattPhase);

        // Acts only while Idle, that is when onEnter found no Wi-Fi status; once the descriptor
        // write is issued the phase is Communication and further updates are ignored.
        if (mGattPhase != EnumGattPhase.Idle) {
            return;
        }

        final BluetoothGattService service = mGattAgent.findService("8000DD00-DD00-FFFF-FFFF-FFFFFFFFFFFF");
        final BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, "0000DD01");

        if (requireWriteNotificationDescriptor(characteristic)) {
            mGattPhase = EnumGattPhase.Communication;
        } else {
            commandEnd(EnumBluetoothLocationTransferError.CommandFailure);
        }
    }

    @Override
    public void onImageTransferAvailabilityUpdated(final boolean isReady) {
        // The remaining listener callbacks only log; this state uses just the Wi-Fi status update.
        AdbLog.trace(isReady);
    }

    @Override
    public void onRemoteControlAvailabilityUpdated(final boolean isAvailable) {
        AdbLog.trace(isAvailable);
    }

    @Override
    public void onDeviceInfoUpdated(@NonNull final BluetoothCameraInfo.Device deviceInfo) {
        AdbLog.trace(deviceInfo);
    }

    @Override
    public void onPushTransferNotificationUpdated(final boolean isReady) {
        AdbLog.trace(isReady);
    }

    /**
     * Shared exit path: finalizes the command and unregisters the listener, then reports
     * onTransferSuccess for a null error and onTransferFailure with the error otherwise.
     */
    public final void commandEnd(@Nullable final EnumBluetoothLocationTransferError error) {
        AdbLog.trace(error, mGattPhase);
        commandFinalize();
        mStateMachine.getCameraInfoStore().removeCameraInfoListener(this);
        if (error == null) {
            mLocationTransferCallback.onTransferSuccess();
        } else {
            mLocationTransferCallback.onTransferFailure(error);
        }
    }

    public final IBluetoothLocationTransferCallback mLocationTransferCallback;
}
