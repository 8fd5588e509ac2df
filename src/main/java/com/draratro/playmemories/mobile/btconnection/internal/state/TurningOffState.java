/*
 * Drives a camera power-off over Bluetooth LE as one state of the connection state machine. GATT
 * callbacks move mGattPhase from Connect to ChangeMtu, then DiscoverServices, then Communication.
 * In Communication the power-off value is written to a characteristic found in the discovered
 * service. A write report, a rejected write request, a disconnect or the 60-second timeout ends
 * the command through commandEnd, which finalizes and then notifies the power-off callback. While
 * the phase is Communication, a new bond causes the command to be written again. Once the phase is
 * Finished, most GATT handlers return early.
 */
package com.draratro.playmemories.mobile.btconnection.internal.state;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Debug;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.utility.AdbLogFormat;
import com.draratro.playmemories.mobile.btconnection.EnumPowerOnOffError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOffCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

public final class TurningOffState extends AbstractBluetoothState {
    /**
     * Stored when services are discovered so that a later bonding change can write the command
     * again; it is null until then.
     */
    public BluetoothGattCharacteristic mPowerOffCharacteristic;

    public final IBluetoothPowerOffCallback mPowerOffCallback;

    public TurningOffState(
            @NonNull final BluetoothStateMachine stateMachine,
            @NonNull final BluetoothGattAgent gattAgent,
            @NonNull final IBluetoothPowerOffCallback callback) {
        // 60 * 1000 is the command timeout in milliseconds, 60 seconds; onCommandTimeout handles
        // its expiry.
        super(stateMachine, gattAgent, EnumBluetoothCommand.PowerOff, 60 * 1000, callback);

        mPowerOffCallback = callback;
    }

    /**
     * Common exit for every outcome: the command is finalized through the base class first, and
     * only then is success, or failure with the given error, reported to the callback.
     */
    public final void commandEnd(final boolean success, @NonNull final EnumPowerOnOffError error) {
        AdbLog.trace(success, error, mGattPhase);

        super.commandFinalize();

        if (success) {
            mPowerOffCallback.onPowerOffSuccess();
        } else {
            mPowerOffCallback.onPowerOffFailure(error);
        }
    }

    @Override
    public final void onBondingStateChanged(@NonNull final Intent intent) {
        AdbLog.trace(intent, mGattPhase);

        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        // Bond changes matter only in Communication, once the service lookup has run; earlier
        // phases ignore them.
        if (EnumGattPhase.Communication != mGattPhase) {
            return;
        }

        // A missing extra reads as -1, which counts as not bonded in the check below.
        final int prevStatus = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
        final int newStatus = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
        AdbLog.trace(
                "previous:" + prevStatus,
                "current:" + newStatus
        );
        // With no agent there is nothing to write with; under an attached debugger this stops
        // hard, otherwise the event is dropped.
        if (null == mGattAgent) {
            AdbLogFormat.trimTag(AdbLogFormat.getClassName());
            if (Debug.isDebuggerConnected()) {
                throw new AssertionError("Unfortunately, an error has occurred. See the stack trace for details.");
            }
            return;
        }

        // The command is rewritten only on a real transition into bonded, e.g. previous
        // BOND_BONDING and new BOND_BONDED; a repeat of bonded to bonded is ignored.
        if ((newStatus == BluetoothDevice.BOND_BONDED) && (prevStatus != BluetoothDevice.BOND_BONDED)) {
            writePowerOffCommand(mPowerOffCharacteristic);
        }
    }

    @Override
    public final void onCommandTimeout() {
        AdbLog.trace(mGattPhase);

        commandEnd(false, EnumPowerOnOffError.TimeOut);
    }

    @Override
    public final void onGattCharacteristicWrite(@NonNull final BluetoothGattCharacteristic characteristic, final int status) {
        AdbLog.trace(characteristic, status, mGattPhase);

        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        // Any completed write that is not GATT_SUCCESS ends the command as CommandFailure; no
        // phase is checked apart from Finished.
        if(status == BluetoothGatt.GATT_SUCCESS) {
            commandEnd(true, EnumPowerOnOffError.None);
        } else {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("characteristic write failed");
            commandEnd(false, EnumPowerOnOffError.CommandFailure);
        }
    }

    @Override
    public final void onGattConnected() {
        AdbLog.trace(mGattPhase);

        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        if (EnumGattPhase.Connect != mGattPhase) {
            return;
        }

        // The phase moves before the request so that the onGattMtuChanged reply passes its
        // ChangeMtu check.
        mGattPhase = EnumGattPhase.ChangeMtu;

        // If the MTU request cannot be issued, negotiation is skipped and service discovery starts
        // straight away.
        if (!mGattAgent.requestMtu()) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("could not change MTU");
            mGattPhase = EnumGattPhase.DiscoverServices;
            mGattAgent.discoverServices();
        }
    }

    @Override
    public final void onGattConnectionError() {
        AdbLog.trace(mGattPhase);

        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        // Connection errors reconnect from the Connect phase and keep no retry count here;
        // repeated errors end only through the timeout or another handler.
        mGattPhase = EnumGattPhase.Connect;
        mGattAgent.connect();
    }

    @Override
    public final void onGattDisconnected() {
        AdbLog.trace(mGattPhase);

        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        // A disconnect in any unfinished phase, including after the write request, ends as
        // CommandFailure.
        commandEnd(false, EnumPowerOnOffError.CommandFailure);
    }

    @Override
    public final void onGattMtuChanged(final int mtu, final int status) {
        AdbLog.trace(mtu, status, mGattPhase);

        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        if (EnumGattPhase.ChangeMtu != mGattPhase) {
            return;
        }

        // An MTU failure is noted but does not stop the flow; discovery proceeds with whatever MTU
        // is in effect.
        if(BluetoothGatt.GATT_FAILURE == status) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("mtu change failed");
        }

        mGattPhase = EnumGattPhase.DiscoverServices;
        mGattAgent.discoverServices();
    }

    @Override
    public final void onGattServicesDiscovered(final int status) {
        AdbLog.trace(status, mGattPhase);

        if (EnumGattPhase.Finished == mGattPhase) {
            return;
        }

        if (EnumGattPhase.DiscoverServices != mGattPhase) {
            return;
        }

        // Set before the lookup, so bonding events are accepted from here on.
        mGattPhase = EnumGattPhase.Communication;

        AdbLog.trace(mGattAgent);
        final BluetoothGattService service = mGattAgent.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF");
        final BluetoothGattCharacteristic characteristic = BluetoothGattUtil.findCharacteristic(service, "0000CC02");

        if (null == characteristic) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("no available characteristics");
            commandEnd(false, EnumPowerOnOffError.CommandFailure);
            return;
        }

        mPowerOffCharacteristic = characteristic;

        // The observer is registered only after the characteristic is stored, so writes triggered
        // by bonding have a target.
        mStateMachine.registerBondingStateObserver();

        writePowerOffCommand(characteristic);
    }

    /**
     * Loads the power-off value into the characteristic and asks the agent to write it for this
     * command; the result arrives later in onGattCharacteristicWrite, and only a rejected request
     * ends the command here.
     */
    public final void writePowerOffCommand(@NonNull final BluetoothGattCharacteristic characteristic) {
        AdbLog.trace(mGattAgent, characteristic, mGattPhase);

        characteristic.setValue(BluetoothGattUtil.POWER_OFF_COMMAND_CHARACTERISTIC);

        if (!mGattAgent.requireWriteCharacteristic(mCommand, characteristic)) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("writeCharacteristic failed");
            commandEnd(false, EnumPowerOnOffError.CommandFailure);
        }
    }
}
