/*
 * Opens the GATT connection for the ContinuousConnection command and reports power-on success as
 * soon as it connects. It then requests an MTU change, going straight to service discovery if that
 * request does not start. When discovery completes, it stops its timeout, marks itself Finished
 * and replaces itself with a GettingCameraDeviceInfoState under the same command. Failures
 * finalize the state and report CommandFailure or TimeOut to the power-on callback.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.btconnection.EnumPowerOnOffError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOnCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

public final class InitiatingConnectionState extends AbstractBluetoothState {
    public final IBluetoothPowerOnCallback mPowerOnCallback;

    public InitiatingConnectionState(@NonNull final BluetoothStateMachine stateMachine, @NonNull final BluetoothGattAgent gattAgent, final boolean isInAppInitiateInitiatingConnection, @NonNull final IBluetoothPowerOnCallback powerOnCallback) {
        // The timeout depends on who started the connection: true gives 30 * 1000 = 30000, and
        // false gives 60000.
        super(stateMachine, gattAgent, EnumBluetoothCommand.ContinuousConnection, isInAppInitiateInitiatingConnection ? 30 * 1000 : 60 * 1000, powerOnCallback);
        mPowerOnCallback = powerOnCallback;
    }

    @Override
    public void onCommandTimeout() {
        AdbLog.trace(mGattPhase);
        commandFinalize();
        mPowerOnCallback.onPowerOnFailure(EnumPowerOnOffError.TimeOut);
    }

    @Override
    public void onGattConnected() {
    	AdbLog.trace(mGattPhase);
        // The Connect check also covers Finished, so a connect event after the handoff is ignored.
        if (EnumGattPhase.Connect != mGattPhase) {
            return;
        }
        // Success is reported before the MTU change or discovery, so later steps that fail can
        // still send onPowerOnFailure to the same callback.
        mPowerOnCallback.onPowerOnSuccess();
        if (mGattAgent.requestMtu()) {
            mGattPhase = EnumGattPhase.ChangeMtu;
        } else {
        	AdbLog.information();
            // When no MTU change could be requested, discovery starts directly; if that also
            // fails, the command ends.
            if (mGattAgent.discoverServices()) {
                mGattPhase = EnumGattPhase.DiscoverServices;
            } else {
                commandFinalize();
                mPowerOnCallback.onPowerOnFailure(EnumPowerOnOffError.CommandFailure);
            }
        }
    }

    @Override
    public void onGattConnectionError() {
        AdbLog.trace(mGattPhase);
        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }
        // Reconnects and resets the phase so that onGattConnected accepts the next connection.
        mGattPhase = EnumGattPhase.Connect;
        mGattAgent.connect();
    }

    @Override
    public void onGattDisconnected() {
    	AdbLog.trace(mGattPhase);
        // Unlike onGattConnectionError, this has no Finished check, so any disconnect finalizes
        // and reports CommandFailure.
        commandFinalize();
        mPowerOnCallback.onPowerOnFailure(EnumPowerOnOffError.CommandFailure);
    }

    @Override
    public void onGattMtuChanged(final int mtu, final int status) {
    	AdbLog.trace(mtu, status, mGattPhase);
        if (EnumGattPhase.ChangeMtu != mGattPhase) {
            return;
        }
        // The status is only asserted; discovery proceeds even when the MTU change failed.
        SmartphoneSyncSettingUtil.isTrue("mtu change failed", BluetoothGatt.GATT_SUCCESS == status);
        if (mGattAgent.discoverServices()) {
            mGattPhase = EnumGattPhase.DiscoverServices;
        } else {
            commandFinalize();
            mPowerOnCallback.onPowerOnFailure(EnumPowerOnOffError.CommandFailure);
        }
    }

    @Override
    public void onGattServicesDiscovered(final int status) {
    	AdbLog.trace(status, mGattPhase);
        if (EnumGattPhase.DiscoverServices != mGattPhase) {
            return;
        }
        // As with the MTU status, a failed discovery is only asserted and the handoff still
        // happens.
        SmartphoneSyncSettingUtil.isTrue("discover services failed", BluetoothGatt.GATT_SUCCESS == status);
        // Stops this state's command timeout before the handoff, so onCommandTimeout is not left
        // pending for this state.
        mStateMachine.stopCommandTimeout(mCommandTimeoutAction);
        // Marked Finished directly instead of through commandFinalize, then the next state takes
        // over the ContinuousConnection command.
        mGattPhase = EnumGattPhase.Finished;
        final GettingCameraDeviceInfoState newState = new GettingCameraDeviceInfoState(mStateMachine, mGattAgent);
        mStateMachine.replaceState(EnumBluetoothCommand.ContinuousConnection, newState);
    }
}
