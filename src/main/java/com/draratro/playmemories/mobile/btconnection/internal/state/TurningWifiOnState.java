/*
 * Asks the camera to turn on its Wi-Fi, then hands over to GettingWifiInfoAfterWifiOnState.
 * onEnter registers this state as a listener on the state machine's camera info store, starts a
 * 30-second timeout and passes any stored Wi-Fi status to handleWifiStatus. Later status
 * notifications arrive through onWifiStatusUpdated and take the same path. Depending on the
 * status, the Wi-Fi ON value is written to a characteristic, and the write report together with
 * the status decides between moving on and failing. Every exit removes the listener from the
 * store, so the store stops calling a state that is no longer active.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothWifiInfoError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothCameraInfoListener;
import com.draratro.playmemories.mobile.btconnection.IBluetoothWifiInfoCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.util.Arrays;

public final class TurningWifiOnState extends AbstractBluetoothState implements IBluetoothCameraInfoListener {
    /**
     * Passed on unchanged to the next state, so success is reported from there and not here.
     */
    @NonNull
    public final IBluetoothWifiInfoCallback mWifiCallback;

    /**
     * コンストラクタ
     *
     * @param stateMachine 状態処理を委譲するステートマシン
     * @param gattAgent    GATT 通信時に必要なエージェント
     * @param callback     Wifi アクティベート結果を通知するコールバック
     */
    public TurningWifiOnState(@NonNull final BluetoothStateMachine stateMachine,
                       @NonNull final BluetoothGattAgent gattAgent,
                       @NonNull final IBluetoothWifiInfoCallback callback) {
        // 30 * 1000 is 30 seconds in milliseconds, the same value that onEnter starts explicitly.
        super(stateMachine, gattAgent, EnumBluetoothCommand.GetWifiInfo, 30 * 1000, callback);

        mWifiCallback = callback;
    }

    /**
     * Wifi アクティベートが失敗したことを通知する。
     */
    public final void commandFail(@NonNull final EnumBluetoothWifiInfoError error) {
        AdbLog.trace(error);

        super.commandFinalize();

        mStateMachine.getCameraInfoStore().removeCameraInfoListener(this);

        mWifiCallback.onGettingWifiInfoFailure(error);
    }

    /**
     * Wifi アクティベートコマンド送信またはその状態遷移を行う。
     *
     * @param wifiStatus Wifi の状態を格納したインスタンス
     * @param isInitial  初回のステータス情報なら true、BLE 通知を受信したことを示しているなら false
     */
    public final void handleWifiStatus(@NonNull final BluetoothCameraInfo.WifiStatus wifiStatus, final boolean isInitial) {
        // Cases are chosen by the ordinal of mStatus, not by named constants, so reordering that
        // enum changes the behaviour here.
        switch (wifiStatus.mStatus.ordinal()) {
            case 0:
                // まだ待つ
                AdbLog.debug();
                break;
            case 1:
                // On the initial status the ON command is written whatever the phase; when this
                // status arrives as a notification, it is the signal to hand over to the next
                // state.
                if (isInitial) {
                    final BluetoothGattService service = mGattAgent.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF");
                    final BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, "0000CC08");
                    boolean written = false;

                    if (null == characteristic) {
                        SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to get characteristic for Wifi ON.");
                    } else {
                        characteristic.setValue(BluetoothGattUtil.WIFI_ON_COMMAND_CHARACTERISTIC);
                        written = mGattAgent.requireWriteCharacteristic(mCommand, characteristic);
                    }

                    // The phase switches to Communication only when the write was queued, and that
                    // phase is what lets onGattCharacteristicWrite accept the reply.
                    if (written) {
                        AdbLog.verbose();
                        mGattPhase = EnumGattPhase.Communication;
                    } else {
                        commandFail(EnumBluetoothWifiInfoError.CommandFailure);
                    }
                } else {
                    moveToNextState();
                }
                break;
            case 3:
                // Errors are checked only for notifications, so an initial status with an error
                // still falls through to the write below. For example, a notification with NoMedia
                // fails as CommandFailureForNoMedia, and any other error fails as CommandFailure.
                if (!isInitial) {
                    if (BluetoothCameraInfo.EnumWifiError.None != wifiStatus.mError) {
                        if (BluetoothCameraInfo.EnumWifiError.NoMedia == wifiStatus.mError) {
                            commandFail(EnumBluetoothWifiInfoError.CommandFailureForNoMedia);
                        } else {
                            commandFail(EnumBluetoothWifiInfoError.CommandFailure);
                        }
                        break;
                    }
                }

                // The Idle check sends the command only once: after a successful write the phase
                // is Communication, and repeat notifications do nothing.
                if (mGattPhase == EnumGattPhase.Idle) {
                    final BluetoothGattService service = mGattAgent.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF");
                    final BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, "0000CC08");
                    boolean written = false;

                    if (null == characteristic) {
                        SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to get characteristic for Wifi ON.");
                    } else {
                        characteristic.setValue(BluetoothGattUtil.WIFI_ON_COMMAND_CHARACTERISTIC);
                        written = mGattAgent.requireWriteCharacteristic(mCommand, characteristic);
                    }

                    if (written) {
                        AdbLog.verbose();
                        mGattPhase = EnumGattPhase.Communication;
                    } else {
                        commandFail(EnumBluetoothWifiInfoError.CommandFailure);
                    }
                }
                break;
            // Any other ordinal, including 2, fails the command.
            default:
                commandFail(EnumBluetoothWifiInfoError.CommandFailure);
                break;
        }
    }

    /**
     * Leaves success handling to the next state: it stops the timeout, marks Finished, detaches
     * the listener, then swaps in GettingWifiInfoAfterWifiOnState with the same agent and
     * callback.
     */
    public final void moveToNextState() {
        mStateMachine.stopCommandTimeout(mCommandTimeoutAction);
        mGattPhase = EnumGattPhase.Finished;

        mStateMachine.getCameraInfoStore().removeCameraInfoListener(this);

        final GettingWifiInfoAfterWifiOnState nextState = new GettingWifiInfoAfterWifiOnState(mStateMachine, mGattAgent, mWifiCallback);
        mStateMachine.replaceState(mCommand, nextState);
    }

    @Override
    public final void onCancel() {
        AdbLog.trace(mGattPhase);

        super.commandFinalize();

        mStateMachine.getCameraInfoStore().removeCameraInfoListener(this);

        mWifiCallback.onCancel();
    }

    @Override
    public final void onCommandTimeout() {
        AdbLog.trace(mGattPhase);

        commandFail(EnumBluetoothWifiInfoError.TimeOut);
    }

    @Override
    public final boolean onEnter() {
        AdbLog.trace(mGattPhase);

        // Registered before the stored status is read, so a notification arriving after this point
        // reaches onWifiStatusUpdated.
        mStateMachine.getCameraInfoStore().mListeners.add(this);

        mStateMachine.startCommandTimeout(mCommandTimeoutAction, 30 * 1000L);

        final BluetoothCameraInfo.WifiStatus wifiStatus = mStateMachine.getCameraInfoStore().mWifiStatus;
        // With no status yet, nothing is sent and the state waits for onWifiStatusUpdated or the
        // timeout.
        if (null == wifiStatus) {
            AdbLog.verbose();
        } else {
            handleWifiStatus(wifiStatus, true);
        }

        return true;
    }

    @Override
    public final void onGattCharacteristicWrite(@NonNull final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(mGattPhase);

        // Reports outside Communication are ignored, including any that arrive before this state's
        // own write was queued.
        if (mGattPhase != EnumGattPhase.Communication) {
            return;
        }

        // Success needs both GATT_SUCCESS and a characteristic value that matches the expected
        // response bytes exactly.
        if ((status != BluetoothGatt.GATT_SUCCESS) || !Arrays.equals(characteristic.getValue(), BluetoothGattUtil.RESPONSE_WIFI_ON_CHARACTERISTIC)) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Wifi ON command failed. status: " + status);
            commandFail(EnumBluetoothWifiInfoError.CommandFailure);
            return;
        }

        final BluetoothCameraInfo.WifiStatus wifiStatus = mStateMachine.getCameraInfoStore().mWifiStatus;
        // With no stored status the state keeps waiting; a later notification or the timeout ends
        // it.
        if (wifiStatus == null) {
            AdbLog.warning("Wifi ON command succeeded but Wifi status is unavailable.");
            return;
        }

        // If Wi-Fi is already reported as Launched, the write completes the step; otherwise a
        // later notification decides.
        if (wifiStatus.mStatus == BluetoothCameraInfo.EnumWifiStatus.Launched) {
            AdbLog.debug();
            moveToNextState();
        } else {
            AdbLog.debug();
        }
    }

    @Override
    public final void onGattDisconnected() {
        AdbLog.trace(mGattPhase);

        // Any disconnect fails the command, and unlike the other handlers this one checks no phase
        // first.
        commandFail(EnumBluetoothWifiInfoError.CommandFailure);
    }

    @Override
    public final void onDeviceInfoUpdated(@NonNull BluetoothCameraInfo.Device info) {
        AdbLog.trace(info);
    }

    @Override
    public final void onImageTransferAvailabilityUpdated(boolean isAvailable) {
        AdbLog.trace(isAvailable);
    }

    @Override
    public final void onPushTransferNotificationUpdated(boolean isAvailable) {
        AdbLog.trace(isAvailable);
    }

    @Override
    public final void onRemoteControlAvailabilityUpdated(boolean isAvailable) {
        AdbLog.trace(isAvailable);
    }

    @Override
    public final void onWifiStatusUpdated(@NonNull BluetoothCameraInfo.WifiStatus status) {
        AdbLog.trace(status);

        // Notifications pass isInitial as false, which turns on the error check and the hand-over
        // in handleWifiStatus.
        handleWifiStatus(status, false);
    }
}
