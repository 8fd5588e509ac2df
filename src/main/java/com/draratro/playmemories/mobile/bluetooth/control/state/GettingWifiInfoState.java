/*
 * Reads a camera's Wi-Fi SSID and password over a Bluetooth LE GATT connection, as a chain of
 * callbacks in which each request is issued only from the callback before it. onConnected starts
 * service discovery, onServicesDiscovered requests an MTU, onMtuChanged registers for
 * notifications, onCharacteristicChanged parses the Wi-Fi launch status and, once launched, reads
 * the SSID, and onCharacteristicRead stores the SSID, then requests and stores the password. With
 * both values it moves to GotWifiInfoState and then IdleState. Any failure moves straight to
 * IdleState, where updateStatus disconnects and reports an error derived from mWifiLaunchStatus.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.btconnection.internal.WifiLaunchStatusParser$EnumWifiLaunchStatus;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.SingleBleCommandManager;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class GettingWifiInfoState extends AbstractBluetoothState {
    /**
     * Last status parsed from a launch notification. Each notification overwrites it, including
     * with null when the bytes match no known value, and updateStatus reads it to pick the error
     * it reports.
     */
    public WifiLaunchStatusParser$EnumWifiLaunchStatus mWifiLaunchStatus;
    /**
     * Null until the first successful read. Whether it is empty decides if a read result is taken
     * as the SSID or the password, because the characteristic itself is not inspected.
     */
    public String mSsid;
    /**
     * Set only by a read that comes after an SSID is stored; success needs both this and mSsid to
     * be non-empty.
     */
    public String mPassword;

    public GettingWifiInfoState(BluetoothCommandUtil bluetoothCommandUtil, ReceivedBleCameraInfo receivedBleCameraInfo) {
        super(bluetoothCommandUtil, receivedBleCameraInfo);
    }

    /**
     * Reacts only to a move to IdleState, which from this state means the exchange stopped early,
     * because the success path first switches to GotWifiInfoState. It disconnects, maps
     * mWifiLaunchStatus to an error, reports failure and then lets the base class make the switch.
     */
    @Override
    public void updateStatus(AbstractBluetoothState newState) {
        GooglePlayServicesSettingUtil.trace("updateStatus is called");
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("newState is ").append(newState).toString());
        if (newState instanceof IdleState) {
            this.mBluetoothCommandUtil.disconnect();
            // Stays null when no status was parsed, so notifyCallback then receives a null error.
            EnumBluetoothCommandError enumBluetoothCommandError = null;
            if (this.mWifiLaunchStatus == null) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("status == null");
            } else {
                switch(this.mWifiLaunchStatus) {
                case FailureForNoMedia:
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("FailureForNoMedia is occurred");
                    enumBluetoothCommandError = EnumBluetoothCommandError.CommandFailureForNoMedia;
                    break;
                case FailureForNotContentsInMedia:
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("FailureForNotContentsInMedia is occurred");
                    enumBluetoothCommandError = EnumBluetoothCommandError.CommandFailureForNoContentsInMedia;
                    break;
                case FailureForOther:
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("FailureForOther is occurred");
                    enumBluetoothCommandError = EnumBluetoothCommandError.CommandFailureForOther;
                    break;
                // Every other value falls here and is reported as CommandFailureForOther. That
                // includes LaunchedWifi when a later SSID or password read fails, LaunchingWifi on
                // an early disconnect, and FailureForReadingMedia, FailureForWritingMedia and
                // FailureForBrokingImageDB.
                default:
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("invalid error is occurred");
                    enumBluetoothCommandError = EnumBluetoothCommandError.CommandFailureForOther;
                    break;
                }
            }
            this.mBluetoothCommandUtil.notifyCallback(false, enumBluetoothCommandError);
        }
        super.updateStatus(newState);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("onCharacteristicChanged is called").toString());
        if (characteristic == null) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("characteristic == null");
            return;
        }
        WifiLaunchStatusParser$EnumWifiLaunchStatus status = null;
        if (characteristic == null) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mCharacteristic == null");
        } else {
            byte[] value = characteristic.getValue();
            GooglePlayServicesSettingUtil.trace(new StringBuilder().append("values.length = ").append(value.length).toString());
            // Lengths outside 4 to 5 leave status null, so the method returns at the null check
            // below without changing state.
            if (value.length > 5) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("value length > 5");
            } else if (value.length < 4) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("value length < 4");
            } else {
                // Byte 3 holds the launch state, byte 4 the failure reason
                byte launchState = value[3];
                // Bytes are signed, so a raw 0xFF reads as -1; like any value other than 0 or 1,
                // it is treated as a failure whose reason sits in byte 4.
                if (launchState == 1) {
                    GooglePlayServicesSettingUtil.trace(new StringBuilder().append("EnumWifiLaunchStatus is LaunchedWifi").toString());
                    status = WifiLaunchStatusParser$EnumWifiLaunchStatus.LaunchedWifi;
                } else if (launchState == 0) {
                    GooglePlayServicesSettingUtil.trace(new StringBuilder().append("EnumWifiLaunchStatus is LaunchingWifi").toString());
                    status = WifiLaunchStatusParser$EnumWifiLaunchStatus.LaunchingWifi;
                } else if (value.length > 4) {
                    status = parseFailureWifiLaunchNotificationStatus(value[4]);
                } else {
                    // A 4-byte failure has no reason byte, so status stays null and no transition
                    // happens.
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("value length < 5");
                }
            }
        }
        // Overwritten even with null, so a bad notification clears an earlier status that
        // updateStatus would otherwise have reported.
        this.mWifiLaunchStatus = status;
        if (this.mWifiLaunchStatus == null) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mWifiLaunchStatus == null");
            return;
        }
        switch(this.mWifiLaunchStatus) {
        case LaunchingWifi:
            GooglePlayServicesSettingUtil.trace(new StringBuilder().append("mWifiLaunchStatus is LaunchingWifi").toString());
            // LaunchingWifi is only interim; the state keeps waiting for a later notification.
            return;
        case LaunchedWifi:
            GooglePlayServicesSettingUtil.trace(new StringBuilder().append("mWifiLaunchStatus is LaunchedWifi").toString());
            // The result arrives in onCharacteristicRead, where the still-empty mSsid makes it be
            // taken as the SSID.
            boolean readWifiSsidCharacteristics = this.mBluetoothCommandUtil.readWifiSsidCharacteristics(gatt);
            GooglePlayServicesSettingUtil.trace(new StringBuilder().append("read ssid characteristics = ").append(readWifiSsidCharacteristics).toString());
            if (!readWifiSsidCharacteristics) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("could not read ssid characteristic");
                // Transitions go through getBluetoothState() so that whichever state is current
                // applies its own updateStatus override.
                this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
            }
            return;
        case FailureForNoMedia:
        case FailureForReadingMedia:
        case FailureForWritingMedia:
        case FailureForNotContentsInMedia:
        case FailureForBrokingImageDB:
        case FailureForOther:
            GooglePlayServicesSettingUtil.shouldNeverReachHere("WifiLaunchStatus is not succeeded");
            this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
            return;
        default:
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mWifiLaunchStatus is invalid");
            return;
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("onCharacteristicRead is called").toString());
        // 257 is BluetoothGatt.GATT_FAILURE
        if (257 == i) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("ssid read is failed");
            this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
        } else {
            if (!TextUtils.isEmpty(this.mSsid)) {
                GooglePlayServicesSettingUtil.trace(new StringBuilder().append("readPassword is called").toString());
                // A null gatt or characteristic is only logged, and no transition is made here.
                if (gatt == null) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("gatt == null");
                } else if (bluetoothGattCharacteristic == null) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("characteristic == null");
                } else {
                    // An empty or null decoded string ends the exchange through IdleState.
                    String wifiInfo = BluetoothUtil.getWifiInfo(bluetoothGattCharacteristic);
                    if (TextUtils.isEmpty(wifiInfo)) {
                        GooglePlayServicesSettingUtil.shouldNeverReachHere("password is empty");
                        this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
                    } else {
                        this.mPassword = wifiInfo;
                        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("mPassword is set").toString());
                    }
                }
            } else {
                GooglePlayServicesSettingUtil.trace(new StringBuilder().append("readSsid is called").toString());
                if (gatt == null) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("gatt == null");
                } else if (bluetoothGattCharacteristic == null) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("characteristic == null");
                } else {
                    String wifiInfo = BluetoothUtil.getWifiInfo(bluetoothGattCharacteristic);
                    if (TextUtils.isEmpty(wifiInfo)) {
                        GooglePlayServicesSettingUtil.shouldNeverReachHere("ssid is empty");
                        this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
                    } else {
                        this.mSsid = wifiInfo;
                        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("mSsid = ").append(this.mSsid).toString());
                        boolean readWifiPasswordCharacteristics = this.mBluetoothCommandUtil.readWifiPasswordCharacteristics(gatt);
                        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("read wifi password characteristics = ").append(readWifiPasswordCharacteristics).toString());
                        if (!readWifiPasswordCharacteristics) {
                            GooglePlayServicesSettingUtil.shouldNeverReachHere("password read is failed");
                            this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
                        }
                    }
                }
            }
            // Runs after each successful read. After the SSID read mPassword is still empty, so
            // only the password read completes the exchange.
            if (!TextUtils.isEmpty(this.mSsid) && !TextUtils.isEmpty(this.mPassword)) {
                GooglePlayServicesSettingUtil.trace(new StringBuilder().append("Getting of Wi-Fi info is succeeded.").toString());
                // Both moves are needed, in this order. The first makes GotWifiInfoState current
                // with the credentials. The second, sent through getBluetoothState() again,
                // reaches GotWifiInfoState's override, which disconnects and reports success.
                this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new GotWifiInfoState(this.mBluetoothCommandUtil, new ReceivedBleCameraInfo(this.mSsid, this.mPassword)));
                this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
            }
        }
    }

    @Override
    public void onConnected(BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("onConnected is called").toString());
        if (this.mCameraInfo == null) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mCameraInfo == null");
        } else {
            SingleBleCommandManager singleBleCommandManager = this.mCameraInfo.mManager;
            if (singleBleCommandManager == null) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("manager == null");
            } else {
                singleBleCommandManager.dismissProgress();
                String msg = App.mInstance.getResources().getString(R.string.STRID_getting_wifi_connect_info);
                singleBleCommandManager.showProgressDialog(this.mBluetoothCommandUtil.mCurrentDevice, msg);
                boolean discoverServices = bluetoothGatt.discoverServices();
                GooglePlayServicesSettingUtil.trace(new StringBuilder().append("discover service = ").append(discoverServices).toString());
                if (!discoverServices) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("discover service cannot start");
                    this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
                }
            }
        }
    }

    /**
     * Maps reason bytes 0 to 5 in order to the six failure statuses. Any other byte, such as 6 or
     * -1, returns null, which onCharacteristicChanged logs and then drops without a transition.
     */
    private WifiLaunchStatusParser$EnumWifiLaunchStatus parseFailureWifiLaunchNotificationStatus(byte failureReason) {
        WifiLaunchStatusParser$EnumWifiLaunchStatus enumWifiLaunchStatus;
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("Wi-Fi launch is failed for any reason").toString());
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("parseFailureWifiLaunchNotificationStatus is called").toString());
        if (failureReason == 0) {
            GooglePlayServicesSettingUtil.trace(new StringBuilder().append("EnumWifiLaunchStatus is FailureForNoMedia").toString());
            enumWifiLaunchStatus = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForNoMedia;
        } else if (failureReason == 1) {
            GooglePlayServicesSettingUtil.trace(new StringBuilder().append("EnumWifiLaunchStatus is FailureForReadingMedia").toString());
            enumWifiLaunchStatus = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForReadingMedia;
        } else if (failureReason == 2) {
            GooglePlayServicesSettingUtil.trace(new StringBuilder().append("EnumWifiLaunchStatus is FailureForWritingMedia").toString());
            enumWifiLaunchStatus = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForWritingMedia;
        } else if (failureReason == 3) {
            GooglePlayServicesSettingUtil.trace(new StringBuilder().append("EnumWifiLaunchStatus is FailureForNotContentsInMedia").toString());
            enumWifiLaunchStatus = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForNotContentsInMedia;
        } else if (failureReason == 4) {
            GooglePlayServicesSettingUtil.trace(new StringBuilder().append("EnumWifiLaunchStatus is FailureForBrokingImageDB").toString());
            enumWifiLaunchStatus = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForBrokingImageDB;
        } else if (failureReason == 5) {
            GooglePlayServicesSettingUtil.trace(new StringBuilder().append("EnumWifiLaunchStatus is FailureForOther").toString());
            enumWifiLaunchStatus = WifiLaunchStatusParser$EnumWifiLaunchStatus.FailureForOther;
        } else {
            enumWifiLaunchStatus = null;
        }
        return enumWifiLaunchStatus;
    }

    @Override
    public void onConnectionError(BluetoothGatt gatt) {
        GooglePlayServicesSettingUtil.trace(gatt);
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("onConnectionError is called").toString());
        gatt.close();
        this.mBluetoothCommandUtil.connect();
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("onDescriptorWrite is called").toString());
        if (257 == i) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("descriptor write is failed");
            this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
        }
    }

    @Override
    public void onDisonnected(BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(bluetoothGatt);
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("onDisconnected is called").toString());
        this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
    }

    @Override
    public void onMtuChanged(BluetoothGatt bluetoothGatt, int i) {
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("onMtuChanged is called").toString());
        boolean enableNotifyForGettingWifiInfo = this.mBluetoothCommandUtil.enableNotifyForGettingWifiInfo(bluetoothGatt);
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("enableNotifyForGettingWifiInfo = ").append(enableNotifyForGettingWifiInfo).toString());
        if (!enableNotifyForGettingWifiInfo) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("notify register is failed");
            this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt bluetoothGatt) {
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("onServicesDiscovered is called").toString());
        boolean requestMtu = bluetoothGatt.requestMtu(158);
        GooglePlayServicesSettingUtil.trace(new StringBuilder().append("request mtu = ").append(requestMtu).toString());
        if (!requestMtu) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("Mtu change is failed");
            this.mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(this.mBluetoothCommandUtil));
        }
    }
}
