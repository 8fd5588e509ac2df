/*
 * Tracks a camera's Wi-Fi, image-transfer, remote-control, push-transfer and location-transfer
 * status over GATT while a command stays open. onEnter asks for notifications on the CC09
 * characteristic and starts a 30-second timeout. Once the descriptor write succeeds,
 * onGattDescriptorWrite reads CC09 once, and onGattCharacteristicRead stops the timeout and parses
 * that first value. After that, notifications from CC09, CC03 and DD01 keep updating the camera
 * info store of the state machine, and each change is posted through GuiUtil.postToUiThread. A
 * timeout, a disconnect or a failed step finalizes the command, and a power-off request hands the
 * command to TurningOffPowerState.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore$2;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore$3;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore$4;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore$5;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore$6;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.GuiUtil;
import com.draratro.playmemories.mobile.btconnection.internal.utility.ObjectUtil;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.util.Arrays;
import java.util.UUID;

public final class ObservingCameraState extends AbstractBluetoothState {
    public ObservingCameraState(final BluetoothStateMachine stateMachine, final BluetoothGattAgent gattAgent, final EnumBluetoothCommand command) {
        super(stateMachine, gattAgent, command);
    }

    @Override
    public final boolean onEnter() {
        // Looks up the CC09 characteristic inside the CC00 service, and the result is passed
        // straight to the notification request below.
        final BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(
                this.mGattAgent.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF"), "0000CC09");
        // The 30-second timeout started here covers both the descriptor write and the first read,
        // and it is stopped only in onGattCharacteristicRead. Setting the phase to Communication
        // opens the gate that every GATT callback of this state checks.
        if (requireWriteNotificationDescriptor(characteristic)) {
            this.mStateMachine.startCommandTimeout(this.mCommandTimeoutAction, 30000L);
            this.mGattPhase = EnumGattPhase.Communication;
        }
        else {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to enable notification of Camera Status.");
            commandFinalize();
        }
        // Returns true on both branches, so a failed notification request is reported through
        // commandFinalize rather than through the return value.
        return true;
    }

    @Override
    public final void onGattCharacteristicChanged(@NonNull final byte[] value, @NonNull final UUID uuid) {
        AdbLog.trace(this.mGattPhase, value, uuid);
        // Notifications that arrive before setup finishes, or after onTurnOffPower set the phase
        // to Finished, are dropped.
        if (this.mGattPhase != EnumGattPhase.Communication) {
            return;
        }

        // The source is chosen by the prefix of the characteristic UUID, and UUIDs matching none
        // of the three prefixes are ignored.
        if (BluetoothGattUtil.characteristicUuidStartsWith(uuid, "0000CC09")) {
            // WiFi Status notification
            handleReceivedWifiCharacteristic(value);
        }
        else if (BluetoothGattUtil.characteristicUuidStartsWith(uuid, "0000DD01")) {
            AdbLog.verbose();
            // Only a value equal to LOCATION_TRANSFER_AVAILABLE posts the store update, and any
            // other DD01 payload is dropped without a change.
            if (Arrays.equals(value, BluetoothGattUtil.LOCATION_TRANSFER_AVAILABLE)) {
                final BluetoothCameraInfoStore store = this.mStateMachine.getCameraInfoStore();
                AdbLog.trace(Boolean.TRUE);
                GuiUtil.postToUiThread(new BluetoothCameraInfoStore$6(store));
            }
        }
        else if (BluetoothGattUtil.characteristicUuidStartsWith(uuid, "0000CC03")) {
            final Boolean ready = BluetoothGattUtil.parsePushTransferNotification(value);
            // A null result means the payload was not recognized, so the store is left as it was.
            if (ready == null) {
                AdbLog.warning("Unknown push transfer notification status.");
                return;
            }
            final BluetoothCameraInfoStore cameraInfoStore = this.mStateMachine.getCameraInfoStore();
            AdbLog.trace(ready);
            // The store field is written on the calling thread before the same value is posted, so
            // the field already holds the new value when the posted work runs.
            cameraInfoStore.mPushTransferNotificationReady = ready;
            GuiUtil.postToUiThread(new BluetoothCameraInfoStore$5(cameraInfoStore, ready));
        }
    }

    @Override
    public final void onGattCharacteristicRead(final EnumBluetoothCommand command, final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(this.mGattPhase, command, characteristic, status);
        if (this.mGattPhase != EnumGattPhase.Communication) {
            return;
        }

        if (status == BluetoothGatt.GATT_SUCCESS && characteristic != null) {
            // This is the only place this state stops the timeout, so later notifications run
            // without one.
            this.mStateMachine.stopCommandTimeout(this.mCommandTimeoutAction);
            final byte[] value = characteristic.getValue();
            handleReceivedWifiCharacteristic(value);
        }
        else {
            // A failed read, or a success with no characteristic, ends the command instead of
            // leaving it waiting for notifications.
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Error response for reading characteristic: " + status);
            commandFinalize();
        }
    }

    @Override
    public final void onGattDescriptorWrite(final EnumBluetoothCommand command, final BluetoothGattDescriptor descriptor, final int status) {
        AdbLog.trace(this.mGattPhase);
        if (this.mGattPhase != EnumGattPhase.Communication) {
            return;
        }

        if (status == BluetoothGatt.GATT_SUCCESS) {
            // セットアップが完了したので現在の状態を読み取る
            if (!requireReadCameraCharacteristic("0000CC09")) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to read Wifi status characteristic.");
                commandFinalize();
            }
        }
        else {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Error response for writing descriptor: " + status);
            commandFinalize();
        }
    }

    @Override
    public final void onCommandTimeout() {
        AdbLog.trace(this.mGattPhase);
        // This fires only if the descriptor write or first read did not answer within 30 seconds,
        // and it finalizes whatever the phase is.
        commandFinalize();
    }

    @Override
    public final void onGattDisconnected() {
        AdbLog.trace(this.mGattPhase);
        // A disconnect finalizes in every phase, including before Communication is reached.
        commandFinalize();
    }

    @Override
    public final void onTurnOffPower() {
        AdbLog.trace(this.mGattPhase);
        this.mStateMachine.stopCommandTimeout(this.mCommandTimeoutAction);
        // The phase is set to Finished before the state is replaced, so any callback that still
        // reaches this instance returns at its phase check.
        this.mGattPhase = EnumGattPhase.Finished;
        final AbstractBluetoothState nextState = new TurningOffPowerState(this.mStateMachine, this.mGattAgent, this.mCommand);
        this.mStateMachine.replaceState(this.mCommand, nextState);
    }

    /**
     * Parses a Wi-Fi characteristic buffer of back-to-back records and then writes to the store
     * only the values found in it. The same parser serves the initial read and each CC09
     * notification.
     */
    public final void handleReceivedWifiCharacteristic(@NonNull final byte[] bytes) {
        AdbLog.trace(ObjectUtil.bytesToHex(bytes));

        // Field ID	Field Value	    Field Size	Description
        // 0x0001	Status of Wifi	1	        b0 : 0(Terminated), 1(Launching), 2(Launched), 3(Terminating)
        //      Error code	        1	        b0 : 0(none), 1(processing), 2(blocked), 3(timeout), 4(misc error) 5(no media)
        // 0x0002	Availability of Image Transfer	1	        b0 : 0(not available), 1(available)
        // 0x0003	Remote Control	    1	        b0 : 0(not available), 1(available)
        Boolean isImageTransferAvailableEventReceived = null;
        Boolean isRemoteControlEventReceived = null;
        BluetoothCameraInfo.WifiStatus wifiStatus = null;
        // Each record is laid out as a length byte, a two-byte field ID and the value. Known IDs
        // use fixed sizes (5 bytes for ID 1, 4 bytes for IDs 2 and 3), and only unknown IDs use
        // the length byte.
        int offset = 0;
        // At least 4 bytes must remain from offset, which is enough for the header and one value
        // byte. An empty buffer or one shorter than 4 bytes updates nothing.
        while (offset + 3 < bytes.length) {
            // The ID is built from bytes 1 and 2 as high and low parts, so the bytes 00 01 give ID
            // 1.
            final int observingCharacteristicId = (bytes[offset + 1] << 8) + bytes[offset + 2];
            switch (observingCharacteristicId) {
                case 1: {
                    // wifi status
                    if (offset + 4 >= bytes.length) {
                        offset += 5;
                        break;
                    }
                    final byte statusByte = bytes[offset + 3];
                    final byte errorByte = bytes[offset + 4];
                    final BluetoothCameraInfo.EnumWifiStatus status;
                    switch (statusByte) {
                        case 0x00:
                            status = BluetoothCameraInfo.EnumWifiStatus.Terminated;
                            break;
                        case 0x01:
                            status = BluetoothCameraInfo.EnumWifiStatus.Launching;
                            break;
                        case 0x02:
                            status = BluetoothCameraInfo.EnumWifiStatus.Launched;
                            break;
                        case 0x03:
                            status = BluetoothCameraInfo.EnumWifiStatus.Terminating;
                            break;
                        default:
                            SmartphoneSyncSettingUtil.shouldNeverReachHere("Unknown Wifi status: " + statusByte);
                            status = null;
                            break;
                    }
                    // An unknown status byte clears any Wi-Fi status parsed earlier in the same
                    // buffer, so no Wi-Fi update is posted for it.
                    if (status == null) {
                        wifiStatus = null;
                        offset += 5;
                        break;
                    }
                    final BluetoothCameraInfo.EnumWifiError error;
                    switch (errorByte) {
                        case 0x00:
                            error = BluetoothCameraInfo.EnumWifiError.None;
                            break;
                        case 0x01:
                            error = BluetoothCameraInfo.EnumWifiError.Processing;
                            break;
                        case 0x02:
                            error = BluetoothCameraInfo.EnumWifiError.Blocked;
                            break;
                        case 0x03:
                            error = BluetoothCameraInfo.EnumWifiError.Timeout;
                            break;
                        case 0x04:
                            error = BluetoothCameraInfo.EnumWifiError.Misc;
                            break;
                        case 0x05:
                            error = BluetoothCameraInfo.EnumWifiError.NoMedia;
                            break;
                        default:
                            SmartphoneSyncSettingUtil.shouldNeverReachHere("Unknown Wifi error: " + errorByte);
                            error = null;
                            break;
                    }
                    // An unknown error byte also clears the pending status, and when a buffer
                    // holds several valid records the last one wins.
                    if (error == null) {
                        wifiStatus = null;
                    }
                    else {
                        wifiStatus = new BluetoothCameraInfo.WifiStatus(status, error);
                    }
                    offset += 5;
                    break;
                }
                case 2:
                    // Image Transfer Support
                    isImageTransferAvailableEventReceived = bytes[offset + 3] == 0x01;
                    offset += 4;
                    break;
                case 3:
                    // Remote Control
                    isRemoteControlEventReceived = bytes[offset + 3] == 0x01;
                    offset += 4;
                    break;
                default:
                    // unknown field: skip it
                    AdbLog.information();
                    // Skips by the record's length byte plus one, so the loop always advances
                    // by at least 1 and ends. For example, a length byte of 0x03 skips 4 bytes.
                    offset = (bytes[offset] & 0xFF) + 1 + offset;
                    break;
            }
        }

        // Trace of the buffer 04 00 01 02 00 03 00 02 01. At offset 0 the record has ID 1 with
        // Launched and None, and offset moves to 5. At offset 5 the record has ID 2 with value 01,
        // which gives true, and offset moves to 9 and the loop ends. Wi-Fi status and image
        // transfer are then stored and posted, while remote control stays null and is left
        // unchanged.
        if (wifiStatus != null) {
            final BluetoothCameraInfoStore cameraInfoStore = this.mStateMachine.getCameraInfoStore();
            AdbLog.trace(wifiStatus);
            cameraInfoStore.mWifiStatus = wifiStatus;
            GuiUtil.postToUiThread(new BluetoothCameraInfoStore$2(cameraInfoStore, wifiStatus));
        }
        if (isImageTransferAvailableEventReceived != null) {
            final BluetoothCameraInfoStore cameraInfoStore = this.mStateMachine.getCameraInfoStore();
            AdbLog.trace(isImageTransferAvailableEventReceived);
            cameraInfoStore.mImageTransferAvailable = isImageTransferAvailableEventReceived;
            GuiUtil.postToUiThread(new BluetoothCameraInfoStore$3(cameraInfoStore, isImageTransferAvailableEventReceived));
        }
        if (isRemoteControlEventReceived != null) {
            final BluetoothCameraInfoStore cameraInfoStore = this.mStateMachine.getCameraInfoStore();
            AdbLog.trace(isRemoteControlEventReceived);
            cameraInfoStore.mRemoteControlAvailable = isRemoteControlEventReceived;
            GuiUtil.postToUiThread(new BluetoothCameraInfoStore$4(cameraInfoStore, isRemoteControlEventReceived));
        }
    }
}
