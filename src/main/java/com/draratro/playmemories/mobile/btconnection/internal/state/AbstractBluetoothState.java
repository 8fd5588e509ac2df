/*
 * Base class for the Bluetooth state machine's command states. Each state holds one command, an
 * optional timeout in milliseconds and a callback. onEnter starts the timeout when it is positive,
 * sets the phase to Connect and asks the machine to open a GATT connection. Every GATT, bonding
 * and location hook only logs until a subclass overrides it. commandFinalize hands the command's
 * slot back to the machine's idle state. The require* helpers find a characteristic in one of two
 * fixed services and pass a read, write or notification request to the GATT agent, tagged with
 * this state's command.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.IBluetoothCommandCallback;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.util.UUID;

public abstract class AbstractBluetoothState {
    /**
     * Phase of this state's GATT work. Subclasses move it through Connect and Communication. Once
     * it is Finished, onEnter returns true without starting anything again.
     */
    public EnumGattPhase mGattPhase = EnumGattPhase.Idle;

    public final BluetoothStateMachine mStateMachine;
    public final BluetoothGattAgent mGattAgent;
    public final EnumBluetoothCommand mCommand;
    /**
     * Timeout in milliseconds. The short constructor passes 0, so onEnter starts no timer for
     * those states.
     */
    public final int mCommandTimeout;
    /**
     * This one object is given to both startCommandTimeout and stopCommandTimeout, so the stop
     * call names the same action the start call scheduled.
     */
    public final Runnable mCommandTimeoutAction = new Runnable() {
        @Override
        public final void run() {
            AbstractBluetoothState.this.onCommandTimeout();
        }
    };

    public final IBluetoothCommandCallback mCallback;

    @UiThread
    public AbstractBluetoothState(@NonNull BluetoothStateMachine machine, @NonNull BluetoothGattAgent gattAgent, @NonNull EnumBluetoothCommand command) {
        // Convenience form with no timeout and a callback whose onCancel only logs.
        this(machine, gattAgent, command, 0, new IBluetoothCommandCallback() {
            @Override
            public final void onCancel() {
                AdbLog.verbose();
            }
        });
    }

    @UiThread
    public AbstractBluetoothState(@NonNull BluetoothStateMachine machine, @NonNull BluetoothGattAgent gattAgent, @NonNull EnumBluetoothCommand command, int commandTimeout, @NonNull IBluetoothCommandCallback commandCallback) {
        mStateMachine = machine;
        mGattAgent = gattAgent;
        mCommand = command;
        mCommandTimeout = commandTimeout;
        mCallback = commandCallback;
    }

    /**
     * 与えられたコマンドを処理します。
     * コマンド処理が終了するまでこの状態がアクティブになります。
     *
     * @return コマンド処理を開始した場合は true
     */
    @UiThread
    public boolean onEnter() {
        AdbLog.trace(mGattPhase);

        // A finalized state reports success without reconnecting or starting another timer.
        if (mGattPhase == EnumGattPhase.Finished) {
            return true;
        }

        // Only a positive value arms the timer. For example, 0 or -1 skips it.
        if (0 < mCommandTimeout) {
            mStateMachine.startCommandTimeout(mCommandTimeoutAction, mCommandTimeout);
        }

        // The phase is set before the connection request, so GATT callbacks caused by the request
        // see Connect. The return value is whatever initiateGattConnection reports.
        mGattPhase = EnumGattPhase.Connect;
        return mStateMachine.initiateGattConnection();
    }

    @UiThread
    public void onBondingStateChanged(@NonNull Intent intent) {
        AdbLog.trace(intent);
    }

    @UiThread
    public void onCancel() {
        AdbLog.trace(mGattPhase);

        // Finalizing first means the machine already holds the idle state for this command when
        // the callback's onCancel runs.
        commandFinalize();

        mCallback.onCancel();
    }

    @UiThread
    public void onCommandTimeout() {
        AdbLog.trace(mGattPhase);
    }

    /**
     * Notifications, reads, writes, connection and location events all arrive here and are ignored
     * unless a subclass overrides them.
     */
    @UiThread
    public void onGattCharacteristicChanged(@NonNull byte[] data, @NonNull UUID characteristicUUID) {
        AdbLog.trace(mGattPhase);

    }

    @UiThread
    public void onGattCharacteristicRead(@NonNull EnumBluetoothCommand doneCommand, @NonNull BluetoothGattCharacteristic characteristic, int status) {
        AdbLog.trace(mGattPhase);
    }

    @UiThread
    public void onGattCharacteristicWrite(@NonNull BluetoothGattCharacteristic characteristic, int status) {
        AdbLog.trace(mGattPhase);
    }

    @UiThread
    public void onGattConnected() {
        AdbLog.trace(mGattPhase);
    }

    @UiThread
    public void onGattConnectionError() {
        AdbLog.trace(mGattPhase);
    }

    @UiThread
    public void onGattDescriptorWrite(@NonNull EnumBluetoothCommand doneCommand, @NonNull BluetoothGattDescriptor descriptor, int status) {
        AdbLog.trace(mGattPhase);
    }

    @UiThread
    public void onGattDisconnected() {
        AdbLog.trace(mGattPhase);
    }

    @UiThread
    public void onGattMtuChanged(int mtu, int status) {
        AdbLog.trace(mGattPhase);
    }

    @UiThread
    public void onGattServicesDiscovered(int status) {
        AdbLog.trace(mGattPhase);
    }

    @UiThread
    public void onLocationUpdated(@NonNull Location location) {
        AdbLog.trace(mGattPhase);
    }

    @UiThread
    public void onStopLocationTransfer() {
        AdbLog.trace(mGattPhase);
    }

    @UiThread
    public void onTurnOffPower() {
        AdbLog.trace(mGattPhase);
    }

    /**
     * このコマンドの処理を完了させます。
     */
    @UiThread
    public void commandFinalize() {
        AdbLog.trace(mGattPhase);

        // The pending timeout action is withdrawn before the state gives up its slot, so the
        // action does not run against a state that has already ended.
        mStateMachine.stopCommandTimeout(mCommandTimeoutAction);
        synchronized (mStateMachine) {
            // Replacement happens under the machine's monitor. The machine's idle state takes over
            // this state's command.
            mStateMachine.replaceState(mCommand, mStateMachine.mIdleState);
        }
        // Marking Finished last makes any later onEnter on this object a no-op that returns true.
        mGattPhase = EnumGattPhase.Finished;
    }

    @UiThread
    public final boolean requireReadCameraCharacteristic(@NonNull String targetUuidOnly) {
        // When the service or characteristic cannot be found, the method reports it and returns
        // false. Otherwise it returns the agent's answer to a read request tagged with mCommand.
        BluetoothGattService service = mGattAgent.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF");
        BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, targetUuidOnly);
        if (characteristic == null) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to find camera characteristic for " + targetUuidOnly);
            return false;
        }
        return mGattAgent.requireReadCharacteristic(mCommand, characteristic);
    }

    @UiThread
    public final boolean requireReadLocationCharacteristic(@NonNull String targetUuidOnly) {
        // Same as the camera read, but it looks up the location service.
        BluetoothGattService service = mGattAgent.findService("8000DD00-DD00-FFFF-FFFF-FFFFFFFFFFFF");
        BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, targetUuidOnly);
        if (characteristic == null) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to find location characteristic for " + targetUuidOnly);
            return false;
        }
        return mGattAgent.requireReadCharacteristic(mCommand, characteristic);
    }

    @UiThread
    public final boolean requireWriteLocationCharacteristic(@NonNull String targetUuidOnly, @NonNull byte[] value) {
        // Unlike the read helpers, a missing characteristic returns false without reporting. The
        // value is stored on the characteristic before the write request, because the request
        // sends the characteristic itself.
        BluetoothGattService service = mGattAgent.findService("8000DD00-DD00-FFFF-FFFF-FFFFFFFFFFFF");
        BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, targetUuidOnly);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(value);
        return mGattAgent.requireWriteCharacteristic(mCommand, characteristic);
    }

    @UiThread
    public final boolean requireWriteNotificationDescriptor(@Nullable BluetoothGattCharacteristic characteristic) {
        // Enabling a notification takes three steps, and the first failure returns false. First
        // the local notification is switched on, then the configuration descriptor is fetched and
        // given the enable value, and last the descriptor write is requested.
        if (characteristic == null) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("characteristics for notification is null.");
            return false;
        }
        boolean notificationSet;
        // The gatt handle is used under the agent's monitor, the same lock held for the descriptor
        // request below.
        synchronized (mGattAgent) {
            notificationSet = mGattAgent.mBluetoothGatt.setCharacteristicNotification(characteristic, true);
        }
        if (!notificationSet) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to set characteristic notification.");
            return false;
        }
        // Client Characteristic Configuration Descriptor
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor == null) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("Failed to get descriptor for notification.");
            return false;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

        synchronized (mGattAgent) {
            // The result is the agent's answer for this descriptor request, tagged with mCommand.
            return mGattAgent.requireOperation$enumunboxing$(4, mCommand, null, descriptor);
        }
    }
}
