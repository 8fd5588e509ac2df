/*
 * Reads two camera characteristics over GATT in a fixed order and decodes each as US-ASCII text:
 * first the firmware version, then the model. onEnter queues the first read and arms a 30-second
 * command timeout. Each read callback works out which value it carries from which field is still
 * empty, then queues the next read. When both values are present, the code stops the timeout and
 * stores a BluetoothCameraInfo.Device in the state machine's camera info store, notifying
 * listeners on the UI thread. The state is then replaced by
 * RegisteringPushTransferNotificationState. A read error, an empty value, a timeout or a
 * disconnect ends the command through commandFinalize.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore$1;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.GuiUtil;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.nio.charset.StandardCharsets;

public final class GettingCameraDeviceInfoState extends AbstractBluetoothState {
    /**
     * Both fields start null. An empty field means "not yet received", so together they track
     * progress through the two-step read.
     */
    public String mCameraFwVersion;
    public String mCameraModel;

    public GettingCameraDeviceInfoState(BluetoothStateMachine stateMachine, BluetoothGattAgent gattAgent) {
        super(stateMachine, gattAgent, EnumBluetoothCommand.ContinuousConnection);
    }

    @Override
    public final void onCommandTimeout() {
        // A timeout ends the command without storing any device info.
        AdbLog.trace(new Object[]{this.mGattPhase});
        commandFinalize();
    }

    @Override
    public final void onGattDisconnected() {
        // A disconnect mid-sequence is handled exactly like a timeout.
        AdbLog.trace(new Object[]{this.mGattPhase});
        commandFinalize();
    }

    @Override
    public final boolean onEnter() {
        // If the first read cannot be queued, the command ends at once, but onEnter still returns
        // true.
        if (!requireReadCameraCharacteristic("0000CC0A")) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to read characteristic for fw version.");
            commandFinalize();
            return true;
        }
        // The timeout is armed only once the read is queued. Setting the phase to Communication is
        // what lets onGattCharacteristicRead accept responses.
        this.mStateMachine.startCommandTimeout(this.mCommandTimeoutAction, 30000L);
        this.mGattPhase = EnumGattPhase.Communication;
        return true;
    }

    @Override
    public final void onGattCharacteristicRead(EnumBluetoothCommand command, BluetoothGattCharacteristic characteristic, int status) {
        AdbLog.trace(new Object[]{this.mGattPhase});
        // Responses that arrive before the first read is queued, or after the phase is Finished,
        // are dropped.
        if (this.mGattPhase != EnumGattPhase.Communication) {
            return;
        }
        // Status 0 is GATT success. Any other status, or a null characteristic, aborts the whole
        // sequence.
        if (status != 0 || characteristic == null) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Error response for reading characteristic. status: " + status);
            commandFinalize();
        } else if (TextUtils.isEmpty(this.mCameraFwVersion)) {
            this.mCameraFwVersion = new String(characteristic.getValue(), StandardCharsets.US_ASCII);
            if (TextUtils.isEmpty(this.mCameraFwVersion)) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("Camera fw version is invalid");
                commandFinalize();
            } else if (!requireReadCameraCharacteristic("0000CC0B")) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to read characteristic for model.");
                commandFinalize();
            }
        } else if (!TextUtils.isEmpty(this.mCameraModel)) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Unexpected characteristic read.");
        } else {
            this.mCameraModel = new String(characteristic.getValue(), StandardCharsets.US_ASCII);
            if (TextUtils.isEmpty(this.mCameraModel)) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("Camera model is invalid");
                commandFinalize();
                return;
            }
            // The timeout is stopped before the phase changes, so it cannot finalize a command
            // that has already succeeded.
            this.mStateMachine.stopCommandTimeout(this.mCommandTimeoutAction);
            this.mGattPhase = EnumGattPhase.Finished;
            Object[] traceArgs = new Object[1];
            String fwVersion = this.mCameraFwVersion;
            String model = this.mCameraModel;
            BluetoothCameraInfo.Device device = new BluetoothCameraInfo.Device(fwVersion, model);
            traceArgs[0] = device;
            BluetoothCameraInfoStore cameraInfoStore = this.mStateMachine.getCameraInfoStore();
            AdbLog.trace(traceArgs);
            // Store the device info and notify listeners on the UI thread
            cameraInfoStore.mDeviceInfo = device;
            GuiUtil.postToUiThread(new BluetoothCameraInfoStore$1(cameraInfoStore, device));
            // Control passes to the next state under the same ContinuousConnection command.
            this.mStateMachine.replaceState(EnumBluetoothCommand.ContinuousConnection, new RegisteringPushTransferNotificationState(this.mStateMachine, this.mGattAgent, EnumBluetoothCommand.ContinuousConnection));
        }
    }
}
