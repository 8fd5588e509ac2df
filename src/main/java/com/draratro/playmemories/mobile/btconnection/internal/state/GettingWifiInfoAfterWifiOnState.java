/*
 * Fetches Wi-Fi credentials from the camera over GATT by reading the SSID, password and BSSID
 * characteristics in sequence, then reports the outcome through an IBluetoothWifiInfoCallback.
 * onEnter registers this state as a camera info listener and starts a 15-second timeout before
 * queuing the first read. Each read callback picks its target as the first still-empty field and
 * queues the next read. Timeouts, disconnects, read failures and a Terminated Wi-Fi status all end
 * through commandEnd; cancellation goes through onCancel. The BSSID is optional: if it cannot be
 * read or decodes empty, success is reported with only the SSID and password.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothWifiInfoError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothCameraInfoListener;
import com.draratro.playmemories.mobile.btconnection.IBluetoothWifiInfoCallback;
import com.draratro.playmemories.mobile.btconnection.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.nio.charset.StandardCharsets;

public final class GettingWifiInfoAfterWifiOnState extends AbstractBluetoothState implements IBluetoothCameraInfoListener {
    /**
     * An empty value means "not yet read". The read order is SSID, then password, then BSSID.
     */
    public String mBssid;
    public String mPassword;
    public String mSsid;
    /**
     * Receives either success with the collected info, failure with an error, or cancel.
     */
    public final IBluetoothWifiInfoCallback mWifiCallback;

    public GettingWifiInfoAfterWifiOnState(@NonNull BluetoothStateMachine stateMachine, @NonNull BluetoothGattAgent gattAgent, @NonNull IBluetoothWifiInfoCallback wifiCallback) {
        super(stateMachine, gattAgent, EnumBluetoothCommand.GetWifiInfo, 15000, wifiCallback);
        this.mWifiCallback = wifiCallback;
    }

    /**
     * A non-null info means success, and the error argument is then not passed on. With null, the
     * error goes to the failure callback. Unregistering the listener stops later Wi-Fi status
     * updates from reaching this state.
     */
    public final void commandEnd(@Nullable ReceivedBleCameraInfo receivedBleCameraInfo, @NonNull EnumBluetoothWifiInfoError error) {
        AdbLog.trace(new Object[]{receivedBleCameraInfo, error});
        commandFinalize();
        this.mStateMachine.getCameraInfoStore().removeCameraInfoListener(this);
        if (receivedBleCameraInfo != null) {
            this.mWifiCallback.onGettingWifiInfoSuccess(receivedBleCameraInfo);
        } else {
            this.mWifiCallback.onGettingWifiInfoFailure(error);
        }
    }

    @Override
    public final void onCancel() {
        AdbLog.trace(new Object[]{this.mGattPhase});
        commandFinalize();
        this.mStateMachine.getCameraInfoStore().removeCameraInfoListener(this);
        this.mWifiCallback.onCancel();
    }

    @Override
    public final void onCommandTimeout() {
        AdbLog.trace(new Object[]{this.mGattPhase});
        // A timeout reports TimeOut. Every other failure path in this class reports a
        // CommandFailure variant.
        commandEnd(null, EnumBluetoothWifiInfoError.TimeOut);
    }

    @Override
    public final void onGattDisconnected() {
        AdbLog.trace(new Object[]{this.mGattPhase});
        commandEnd(null, EnumBluetoothWifiInfoError.CommandFailure);
    }

    @Override
    public final boolean onEnter() {
        AdbLog.trace(new Object[]{this.mGattPhase});
        // The listener is added directly to the store's list and later removed by commandEnd or
        // onCancel. While it is registered, a Terminated Wi-Fi status can end the read sequence.
        this.mStateMachine.getCameraInfoStore().mListeners.add(this);
        // The timeout is armed before the first read, so it covers the whole SSID-to-BSSID
        // sequence.
        this.mStateMachine.startCommandTimeout(this.mCommandTimeoutAction, 15000L);
        if (requireReadCameraCharacteristic("0000CC06")) {
            this.mGattPhase = EnumGattPhase.Communication;
        } else {
            commandEnd(null, EnumBluetoothWifiInfoError.CommandFailure);
        }
        return true;
    }

    @Override
    public final void onGattCharacteristicRead(EnumBluetoothCommand command, BluetoothGattCharacteristic characteristic, int status) {
        AdbLog.trace(new Object[]{this.mGattPhase, command, characteristic, Integer.valueOf(status)});
        // Responses outside the Communication phase are ignored, including any that arrive before
        // the first read is queued.
        if (this.mGattPhase != EnumGattPhase.Communication) {
            return;
        }
        // This is the error reported for every failed read below. The BSSID paths report None
        // instead.
        EnumBluetoothWifiInfoError error = EnumBluetoothWifiInfoError.CommandFailure;
        if (status != 0 || characteristic == null) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Error response for reading characteristic: " + status);
            commandEnd(null, error);
            return;
        }
        if (TextUtils.isEmpty(this.mSsid)) {
            // The first successful response fills the SSID through BluetoothGattUtil.getWifiInfo.
            // The password read is queued only if this gives non-empty text.
            this.mSsid = BluetoothGattUtil.getWifiInfo(characteristic);
            if (TextUtils.isEmpty(this.mSsid)) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("ssid is empty");
                commandEnd(null, error);
            } else if (!requireReadCameraCharacteristic("0000CC07")) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("password read is failed");
                commandEnd(null, error);
            }
        } else if (TextUtils.isEmpty(this.mPassword)) {
            // With the SSID set, this response is the password. An empty result fails the command,
            // unlike the BSSID step.
            this.mPassword = BluetoothGattUtil.getWifiInfo(characteristic);
            if (TextUtils.isEmpty(this.mPassword)) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("password is empty");
                commandEnd(null, error);
            } else if (!requireReadCameraCharacteristic("0000CC0C")) {
                // If the BSSID read cannot be queued, the command still succeeds with a two-field
                // ReceivedBleCameraInfo.
                AdbLog.warning("Failed to read bssid; Skipping.");
                commandEnd(new ReceivedBleCameraInfo(this.mSsid, this.mPassword), EnumBluetoothWifiInfoError.None);
            }
        } else if (!TextUtils.isEmpty(this.mBssid)) {
            // When all three fields are already set, an extra read is only logged.
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Unexpected characteristic read.");
        } else {
            // The BSSID is decoded straight from the raw bytes as US-ASCII, not through
            // getWifiInfo.
            this.mBssid = new String(characteristic.getValue(), StandardCharsets.US_ASCII);
            if (TextUtils.isEmpty(this.mBssid)) {
                AdbLog.warning("Failed to parse bssid; Skipping.");
                commandEnd(new ReceivedBleCameraInfo(this.mSsid, this.mPassword), EnumBluetoothWifiInfoError.None);
                return;
            }
            // All three values were read, so the full three-field result is reported.
            commandEnd(new ReceivedBleCameraInfo(this.mSsid, this.mPassword, this.mBssid), EnumBluetoothWifiInfoError.None);
        }
    }

    @Override
    public final void onWifiStatusUpdated(@NonNull BluetoothCameraInfo.WifiStatus wifiStatus) {
        AdbLog.trace(new Object[]{wifiStatus});
        // Only a Terminated status ends the command. NoMedia maps to CommandFailureForNoMedia, any
        // other error to CommandFailure, and non-terminated statuses are ignored.
        if (wifiStatus.mStatus == BluetoothCameraInfo.EnumWifiStatus.Terminated) {
            if (wifiStatus.mError == BluetoothCameraInfo.EnumWifiError.NoMedia) {
                commandEnd(null, EnumBluetoothWifiInfoError.CommandFailureForNoMedia);
            } else {
                commandEnd(null, EnumBluetoothWifiInfoError.CommandFailure);
            }
        }
    }

    @Override
    public final void onImageTransferAvailabilityUpdated(boolean available) {
        AdbLog.trace(new Object[]{Boolean.valueOf(available)});
    }

    @Override
    public final void onDeviceInfoUpdated(@NonNull BluetoothCameraInfo.Device device) {
        AdbLog.trace(new Object[]{device});
    }

    @Override
    public final void onPushTransferNotificationUpdated(boolean enabled) {
        AdbLog.trace(new Object[]{Boolean.valueOf(enabled)});
    }

    @Override
    public final void onRemoteControlAvailabilityUpdated(boolean available) {
        AdbLog.trace(new Object[]{Boolean.valueOf(available)});
    }
}
