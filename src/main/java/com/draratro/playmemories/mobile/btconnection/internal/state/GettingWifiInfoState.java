/*
 * Fetches a camera's Wi-Fi SSID and password over Bluetooth LE for the GetWifiInfo command,
 * stepping through GATT phases held in the inherited mGattPhase. Connected (phase Connect) leads
 * to service discovery, then an MTU request, then enabling notifications on the 0000CC05
 * characteristic. Its notifications report the Wi-Fi launch status, and once it reads LaunchedWifi
 * the 0000CC06 (SSID) and then 0000CC07 (password) characteristics are read one after the other.
 * Each handler ignores events once the phase is Finished. Every success or failure ends through
 * commandEnd, which finalizes the state and then calls the Wi-Fi info callback exactly once per
 * call.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.btconnection.EnumBluetoothWifiInfoError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothWifiInfoCallback;
import com.draratro.playmemories.mobile.btconnection.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.WifiLaunchStatusParser$EnumWifiLaunchStatus;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.util.UUID;

public final class GettingWifiInfoState extends AbstractBluetoothState {
    /**
     * Kept with its own interface type so the started, success and failure notifications can be
     * sent; the same object is also handed to the base constructor.
     */
    public final IBluetoothWifiInfoCallback mWifiInfoCallback;
    /**
     * Last status parsed from a 0000CC05 notification; it stays null until the first such
     * notification, and every failure path passes it to checkCommandError.
     */
    public WifiLaunchStatusParser$EnumWifiLaunchStatus mWifiLaunchStatus;
    /**
     * Doubles as the read-sequence marker: while empty, the next characteristic read is taken as
     * the SSID, and once set, later reads are taken as the password.
     */
    public String mSsid;
    public String mPassword;

    public GettingWifiInfoState(BluetoothStateMachine stateMachine, BluetoothGattAgent gattAgent, IBluetoothWifiInfoCallback wifiInfoCallback) {
        // Passes GetWifiInfo and a 30000 timeout value to the base, which drives onCommandTimeout.
        super(stateMachine, gattAgent, EnumBluetoothCommand.GetWifiInfo, 30000, wifiInfoCallback);
        mWifiInfoCallback = wifiInfoCallback;
    }

    @Nullable
    public static EnumBluetoothWifiInfoError checkCommandError(final WifiLaunchStatusParser$EnumWifiLaunchStatus status) {
        EnumBluetoothWifiInfoError error = EnumBluetoothWifiInfoError.CommandFailureForOther;
        // A null status gives a null error, which is what failures before any 0000CC05
        // notification pass on to onGettingWifiInfoFailure.
        if (null == status) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("status == null");
            return null;
        }

        // Example: FailureForNoMedia yields CommandFailureForNoMedia, while FailureForReadingMedia
        // reaches default and keeps CommandFailureForOther.
        switch (status) {
            case FailureForNoMedia:
                SmartphoneSyncSettingUtil.shouldNeverReachHere("FailureForNoMedia is occurred");
                error = EnumBluetoothWifiInfoError.CommandFailureForNoMedia;
                break;
            case FailureForNotContentsInMedia:
                SmartphoneSyncSettingUtil.shouldNeverReachHere("FailureForNotContentsInMedia is occurred");
                error = EnumBluetoothWifiInfoError.CommandFailureForNoContentsInMedia;
                break;
            case FailureForOther:
                SmartphoneSyncSettingUtil.shouldNeverReachHere("FailureForOther is occurred");
                break;
            default:
                SmartphoneSyncSettingUtil.shouldNeverReachHere("invalid error is occurred");
                break;
        }
        return error;
    }

    @Override
    public void onCommandTimeout() {
        AdbLog.trace(mGattPhase);
        commandEnd(false, null, EnumBluetoothWifiInfoError.TimeOut);
    }

    @Override
    public void onGattCharacteristicChanged(@NonNull final byte[] values, @NonNull final UUID uuid) {
        AdbLog.trace(mGattPhase, values, uuid);
        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }
        // Only the launch-status characteristic matters here; notifications from others are
        // dropped.
        if (!BluetoothGattUtil.characteristicUuidStartsWith(uuid, "0000CC05")) {
            return;
        }
        AdbLog.trace("values.length = " + values.length);

        // Byte 3 holds the launch state, byte 4 the failure reason
        WifiLaunchStatusParser$EnumWifiLaunchStatus status;
        // Payloads longer than 5 bytes are rejected. Otherwise index 3 is the launch state: 1
        // means launched, 0 means launching, and any other value means failed, with index 4 giving
        // the reason.
        if (values.length > 5) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("value length > 5");
            status = null;
        } else if (values[3] == 1) {
            AdbLog.trace("EnumWifiLaunchStatus is LaunchedWifi");
            status = WifiLaunchStatusParser$EnumWifiLaunchStatus.LaunchedWifi;
        } else if (values[3] == 0) {
            AdbLog.trace("EnumWifiLaunchStatus is LaunchingWifi");
            status = WifiLaunchStatusParser$EnumWifiLaunchStatus.LaunchingWifi;
        } else {
            // Example: a payload whose index 3 is 2 and index 4 is 3 parses as
            // FailureForNotContentsInMedia, which checkCommandError turns into
            // CommandFailureForNoContentsInMedia.
            final byte reason = values[4];
            AdbLog.trace("Wi-Fi launch is failed for any reason");
            AdbLog.trace("parseFailureWifiLaunchNotificationStatus is called");
            if (reason == 0) {
                AdbLog.trace("EnumWifiLaunchStatus is FailureForNoMedia");
                status = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForNoMedia;
            } else if (reason == 1) {
                AdbLog.trace("EnumWifiLaunchStatus is FailureForReadingMedia");
                status = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForReadingMedia;
            } else if (reason == 2) {
                AdbLog.trace("EnumWifiLaunchStatus is FailureForWritingMedia");
                status = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForWritingMedia;
            } else if (reason == 3) {
                AdbLog.trace("EnumWifiLaunchStatus is FailureForNotContentsInMedia");
                status = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForNotContentsInMedia;
            } else if (reason == 4) {
                AdbLog.trace("EnumWifiLaunchStatus is FailureForBrokingImageDB");
                status = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForBrokingImageDB;
            } else if (reason == 5) {
                AdbLog.trace("EnumWifiLaunchStatus is FailureForOther");
                status = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForOther;
            } else {
                // A reason above 5 leaves the status null, so the handler below returns without
                // ending the command.
                status = null;
            }
        }
        mWifiLaunchStatus = status;

        // An unparseable payload does not end the command; it waits for another notification, a
        // disconnect or the timeout.
        if (null == mWifiLaunchStatus) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("mWifiLaunchStatus == null");
            return;
        }
        switch (mWifiLaunchStatus) {
            // An intermediate report; the camera is expected to send a later notification with the
            // final status.
            case LaunchingWifi:
                AdbLog.trace("mWifiLaunchStatus is LaunchingWifi");
                // 起動過程通知→なにもしない
                break;

            case LaunchedWifi:
                AdbLog.trace("mWifiLaunchStatus is LaunchedWifi");
                AdbLog.trace(mGattPhase);
                AdbLog.trace(mGattAgent);
                // Starts the SSID read from 0000CC06 in the Wi-Fi info service; its result comes
                // back through onGattCharacteristicRead.
                BluetoothGattService wifiInfoService = mGattAgent.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF");
                BluetoothGattCharacteristic wifiSsidCharacteristics = BluetoothGattUtil.findCharacteristic(wifiInfoService, "0000CC06");
                boolean isRequired = false;
                if (null == wifiSsidCharacteristics) {
                    SmartphoneSyncSettingUtil.shouldNeverReachHere("wifiSsidCharacteristics == null");
                } else {
                    isRequired = mGattAgent.requireReadCharacteristic(mCommand, wifiSsidCharacteristics);
                }
                AdbLog.trace("read ssid characteristics = " + isRequired);

                if (!isRequired) {
                    SmartphoneSyncSettingUtil.shouldNeverReachHere("could not read ssid characteristic");
                    // Here the status is LaunchedWifi, so checkCommandError reports
                    // CommandFailureForOther.
                    commandEnd(false, null, checkCommandError(mWifiLaunchStatus));
                }
                break;

            case FailureForNoMedia:
            case FailureForReadingMedia:
            case FailureForWritingMedia:
            case FailureForNotContentsInMedia:
            case FailureForBrokingImageDB:
            case FailureForOther:
                SmartphoneSyncSettingUtil.shouldNeverReachHere("WifiLaunchStatus is not succeeded");
                // Any reported launch failure ends the command, using the error mapped from the
                // parsed reason.
                commandEnd(false, null, checkCommandError(mWifiLaunchStatus));
                break;
            default:
                SmartphoneSyncSettingUtil.shouldNeverReachHere("mWifiLaunchStatus is invalid");
                break;
        }
    }

    @Override
    public void onGattCharacteristicRead(final EnumBluetoothCommand command, @Nullable final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(mGattPhase);
        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        // Only a status equal to GATT_FAILURE ends the command; any other status goes on to parse
        // the characteristic.
        if (BluetoothGatt.GATT_FAILURE == status) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("ssid read is failed");
            commandEnd(false, null, checkCommandError(mWifiLaunchStatus));
            return;
        }

        if (TextUtils.isEmpty(mSsid)) {
            AdbLog.trace();
            if (null == characteristic) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("characteristic == null");
                // A null characteristic on the SSID read returns without ending, leaving the
                // command to the timeout.
                return;
            } else {
                final String ssid = BluetoothGattUtil.getWifiInfo(characteristic);
                if (TextUtils.isEmpty(ssid)) {
                    SmartphoneSyncSettingUtil.shouldNeverReachHere("ssid is empty");
                    commandEnd(false, null, checkCommandError(mWifiLaunchStatus));
                    return;
                } else {
                    mSsid = ssid;
                    AdbLog.trace("mSsid = " + mSsid);
                }
            }

            AdbLog.trace(mGattPhase);
            AdbLog.trace(mGattAgent);
            // With the SSID stored, the password read from 0000CC07 is requested; its result
            // re-enters this method and takes the else branch.
            BluetoothGattService wifiInfoService = mGattAgent.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF");
            BluetoothGattCharacteristic wifiPasswordCharacteristics = BluetoothGattUtil.findCharacteristic(wifiInfoService, "0000CC07");
            boolean isRequired = false;
            if (null == wifiPasswordCharacteristics) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("wifiPasswordCharacteristics == null");
            } else {
                isRequired = mGattAgent.requireReadCharacteristic(mCommand, wifiPasswordCharacteristics);
            }
            AdbLog.trace("read wifi password characteristics = " + isRequired);

            if (!isRequired) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("password read is failed");
                commandEnd(false, null, checkCommandError(mWifiLaunchStatus));
                return;
            }
        } else {
            // パスワード取得
            AdbLog.trace();
            if (null == characteristic) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("characteristic == null");
            } else {
                final String password = BluetoothGattUtil.getWifiInfo(characteristic);
                if (TextUtils.isEmpty(password)) {
                    SmartphoneSyncSettingUtil.shouldNeverReachHere("password is empty");
                } else {
                    mPassword = password;
                    AdbLog.trace("mPassword is set");
                }
            }
        }

        // Success needs both values. After the SSID read the password is still empty, so only the
        // second read gets here with both set.
        if (!TextUtils.isEmpty(mSsid) && !TextUtils.isEmpty(mPassword)) {
            AdbLog.trace("Getting of Wi-Fi info is succeeded.");
            commandEnd(true, new ReceivedBleCameraInfo(mSsid, mPassword), EnumBluetoothWifiInfoError.None);
        }
    }

    @Override
    public void onGattConnected() {
        AdbLog.trace(mGattPhase);
        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        if (EnumGattPhase.Connect != mGattPhase) {
            return;
        }
        mWifiInfoCallback.onGettingWifiInfoStarted();

        // The phase is set before the request so that onGattServicesDiscovered's phase check
        // accepts the result.
        mGattPhase = EnumGattPhase.DiscoverServices;
        final boolean isDiscoverServices = mGattAgent.discoverServices();
        AdbLog.trace("discover service = " + isDiscoverServices);

        if (!isDiscoverServices) {
            // ★さすがに起きないはず
            SmartphoneSyncSettingUtil.shouldNeverReachHere("discover service cannot start");
            // No notification has been parsed yet on a fresh state, so the reported error is
            // normally null.
            commandEnd(false, null, checkCommandError(mWifiLaunchStatus));
        }
    }

    @Override
    public void onGattConnectionError() {
        AdbLog.trace(mGattPhase);
        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }
        // Retries the connection and resets the phase to Connect so that onGattConnected restarts
        // the sequence; retries repeat until connected, timed out or Finished.
        mGattPhase = EnumGattPhase.Connect;
        mGattAgent.connect();
    }

    @Override
    public void onGattDescriptorWrite(final EnumBluetoothCommand command, @Nullable final BluetoothGattDescriptor descriptor, final int status) {
        AdbLog.trace(mGattPhase);
        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        if (BluetoothGatt.GATT_FAILURE == status) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("descriptor write is failed");
            commandEnd(false, null, checkCommandError(mWifiLaunchStatus));
            return;
        }
    }

    @Override
    public void onGattDisconnected() {
        AdbLog.trace(mGattPhase);
        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }
        // A disconnect before completion ends the command as a failure, with the error derived
        // from the last launch status.
        commandEnd(false, null, checkCommandError(mWifiLaunchStatus));
    }

    @Override
    public void onGattMtuChanged(final int mtu, final int status) {
        AdbLog.trace(mGattPhase);
        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        if (EnumGattPhase.ChangeMtu != mGattPhase) {
            return;
        }
        mGattPhase = EnumGattPhase.Communication;
        BluetoothGattService wifiInfoService = mGattAgent.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF");
        BluetoothGattCharacteristic gattCharacteristic = BluetoothGattUtil.findCharacteristic(wifiInfoService, "0000CC05");

        // Enables notifications on the launch-status characteristic through the base helper; a
        // false result ends the command.
        final boolean enableNotifyForGettingWifiInfo = requireWriteNotificationDescriptor(gattCharacteristic);
        AdbLog.trace("enableNotifyForGettingWifiInfo = " + enableNotifyForGettingWifiInfo);


        if (!enableNotifyForGettingWifiInfo) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("notify register is failed");
            commandEnd(false, null, checkCommandError(mWifiLaunchStatus));
        }
    }

    @Override
    public void onGattServicesDiscovered(final int status) {
        AdbLog.trace(mGattPhase);
        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        if (EnumGattPhase.DiscoverServices != mGattPhase) {
            return;
        }
        mGattPhase = EnumGattPhase.ChangeMtu;
        // The phase is already ChangeMtu before this call, so onGattMtuChanged's check accepts the
        // reply.
        final boolean mtuChange = mGattAgent.requestMtu();
        AdbLog.trace("request mtu = " + mtuChange);


        if (!mtuChange) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Mtu change is failed");
            commandEnd(false, null, checkCommandError(mWifiLaunchStatus));
        }
    }

    /**
     * commandFinalize runs before the callback hears the outcome; cameraInfo is passed only on
     * success, and error only on failure.
     */
    public final void commandEnd(final boolean isSucceeded, final ReceivedBleCameraInfo cameraInfo, final EnumBluetoothWifiInfoError error) {
        AdbLog.trace(isSucceeded, cameraInfo, error, mGattPhase);
        commandFinalize();
        if (isSucceeded) {
            mWifiInfoCallback.onGettingWifiInfoSuccess(cameraInfo);
        } else {
            mWifiInfoCallback.onGettingWifiInfoFailure(error);
        }
    }

}
