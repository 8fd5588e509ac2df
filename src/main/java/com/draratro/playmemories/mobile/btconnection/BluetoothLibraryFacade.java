/*
 * Sends commands for each Bluetooth LE device to a per-device BluetoothStateMachine kept in one
 * shared list, creating a machine the first time a device is seen. Most methods look up the
 * machine with getStateMachine and forward to it. They lock the machine while touching its
 * disconnection handlers or current states. startAfterCompletionOfAnotherDevice chains work across
 * devices: it asks another device's machine to run the command once that machine finishes, and
 * otherwise runs it at once.
 */
package com.draratro.playmemories.mobile.btconnection;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.IBluetoothCommandCallback;
import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class BluetoothLibraryFacade {
    public static final BluetoothLibraryFacade SINGLETON_INSTANCE = new BluetoothLibraryFacade();
    /**
     * One machine per device as judged by isSameDevice; this class only adds entries and never
     * removes them.
     */
    public final ArrayList<BluetoothStateMachine> mStateMachines = new ArrayList<>();

    public BluetoothLibraryFacade() {
        // Missing LE support is only reported, and the instance is still created.
        if (!BluetoothLeUtil.isLeSupported()) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("BT is not compatible");
        }
    }

    public final void abortAll(@NonNull final BluetoothLeDevice bluetoothLeDevice) {
        AdbLog.trace();
        this.getStateMachine(bluetoothLeDevice).abortAllCommand();
    }


    /**
     * Queues a handler that the device's machine runs on the UI thread once the GATT link drops.
     */
    public final void attachMainThreadDisconnectionHandler(@NonNull final BluetoothLeDevice bluetoothLeDevice, @NonNull final Runnable handler) {
        AdbLog.trace();
        final BluetoothStateMachine stateMachine = getStateMachine(bluetoothLeDevice);
        // Locks the same monitor as removeDisconnectionHandler and the state loops below.
        synchronized (stateMachine) {
            stateMachine.mDisconnectionHandlers.add(handler);
        }
    }

    public final void cancel(@NonNull final BluetoothLeDevice bluetoothLeDevice, @NonNull final EnumBluetoothCommand command) {
        AdbLog.trace();
        this.getStateMachine(bluetoothLeDevice).cancelCommand(command);
    }

    public final void cancelPairing(final BluetoothLeDevice bluetoothLeDevice) {
        AdbLog.trace();
        // Manufacturer data version 25856 cancels ContinuousConnection instead of Pairing; a null
        // device falls back to Pairing.
        this.getStateMachine(bluetoothLeDevice).cancelCommand((bluetoothLeDevice != null && bluetoothLeDevice.mManufacturerData.mVersion == 25856) ? EnumBluetoothCommand.ContinuousConnection : EnumBluetoothCommand.Pairing);
    }

    @NonNull
    public final BluetoothCameraInfoStore getCameraInfoStore(@NonNull final BluetoothLeDevice bluetoothLeDevice) {
        return this.getStateMachine(bluetoothLeDevice).getCameraInfoStore();
    }

    public final BluetoothStateMachine getStateMachine(final BluetoothLeDevice bluetoothLeDevice) {
        // Linear search by isSameDevice; a miss creates and stores a new machine, so a machine is
        // always returned.
        for (final BluetoothStateMachine bluetoothStateMachine : this.mStateMachines) {
            if (bluetoothStateMachine.getCurrentDevice().isSameDevice(bluetoothLeDevice)) {
                return bluetoothStateMachine;
            }
        }
        final BluetoothStateMachine e = new BluetoothStateMachine(bluetoothLeDevice);
        this.mStateMachines.add(e);
        return e;
    }

    /**
     * 指定されたデバイス以外のステートマシンに完了待ちを登録できた場合、その完了後に指定されたコマンドを実行します。
     * 登録できなかった場合は、指定されたデバイスにてコマンドを直ちに実行します。
     * @param nextDevice コマンドの実行対象デバイス
     * @param nextCommand 実行するコマンド
     * @param nextCallback コマンドのコールバック
     * @param dialogCanceled コマンドに渡す引数
     * @return 完了待ちを登録した場合、またはコマンドの実行に成功した場合に true を返します。
     */
    public final boolean startAfterCompletionOfAnotherDevice(final BluetoothLeDevice nextDevice, final EnumBluetoothCommand nextCommand, final IBluetoothCommandCallback nextCallback, final boolean dialogCanceled) {
        AdbLog.trace(nextDevice, nextCommand, nextCallback);
        // dialogCanceled is a primitive, so only the three references are checked for null.
        final Object[] arguments = {nextDevice, nextCommand, nextCallback};
        for (final Object argument : arguments) {
            if (argument == null) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("invalid argument");
                return false;
            }
        }

        // Machines for the same device are skipped, and the loop returns at the first machine
        // whose waitForCompletion accepts the task, so at most one machine holds it.
        for (final BluetoothStateMachine bluetoothStateMachine : mStateMachines) {
            if (!bluetoothStateMachine.getCurrentDevice().isSameDevice(nextDevice)
                    && bluetoothStateMachine.waitForCompletion(true, new Runnable() {
                        public final void run() {
                            // If the deferred command cannot start, the failure goes to the
                            // callback method for the first interface matched in this order,
                            // always with CommandFailure. The auto-correction callback also gets
                            // dialogCanceled back as its setting.
                            if (!BluetoothLibraryFacade.this.getStateMachine(nextDevice).actCommand(nextDevice, nextCommand, nextCallback, dialogCanceled)) {
                                if (nextCallback instanceof IBluetoothPairingCallback) {
                                    ((IBluetoothPairingCallback)nextCallback).onPairingFailure(EnumBluetoothPairingError.CommandFailure);
                                } else if (nextCallback instanceof IBluetoothPowerOnCallback) {
                                    ((IBluetoothPowerOnCallback)nextCallback).onPowerOnFailure(EnumPowerOnOffError.CommandFailure);
                                } else if (nextCallback instanceof IBluetoothPowerOffCallback) {
                                    ((IBluetoothPowerOffCallback)nextCallback).onPowerOffFailure(EnumPowerOnOffError.CommandFailure);
                                } else if (nextCallback instanceof IBluetoothLocationTransferCallback) {
                                    ((IBluetoothLocationTransferCallback)nextCallback).onTransferFailure(EnumBluetoothLocationTransferError.CommandFailure);
                                } else if (nextCallback instanceof IBluetoothWifiInfoCallback) {
                                    ((IBluetoothWifiInfoCallback)nextCallback).onGettingWifiInfoFailure(EnumBluetoothWifiInfoError.CommandFailure);
                                } else if (nextCallback instanceof IBluetoothAutoCorrectionCallback) {
                                    ((IBluetoothAutoCorrectionCallback)nextCallback).onChangeFailure(dialogCanceled, EnumBluetoothLocationTransferError.CommandFailure);
                                } else {
                                    SmartphoneSyncSettingUtil.shouldNeverReachHere("unknown callback type:" + nextCallback.getClass().getSimpleName());
                                }
                            }
                        }
                    })) {
                bluetoothStateMachine.getCurrentDevice().mBluetoothDevice.getAddress();
                AdbLog.debug();
                return true;
            }
        }
        // No other machine took the task, for example when the list holds only this device's
        // machine, so the command runs now and its result is returned.
        return getStateMachine(nextDevice).actCommand(nextDevice, nextCommand, nextCallback, dialogCanceled);
    }

    public final void removeDisconnectionHandler(@NonNull final BluetoothLeDevice bluetoothLeDevice, @NonNull final Runnable handler) {
        AdbLog.trace();
        final BluetoothStateMachine stateMachine = getStateMachine(bluetoothLeDevice);
        // Uses the same machine lock as attachMainThreadDisconnectionHandler, so adding and
        // removing do not interleave.
        synchronized (stateMachine) {
            stateMachine.mDisconnectionHandlers.remove(handler);
        }
    }

    public final void stopTransferringLocation(final BluetoothLeDevice bluetoothLeDevice) {
        AdbLog.trace();
        final BluetoothStateMachine stateMachine = getStateMachine(bluetoothLeDevice);
        synchronized (stateMachine) {
            // Walks the live state map while holding the machine lock.
            final Iterator<AbstractBluetoothState> iterator = stateMachine.mCurrentStates.values().iterator();
            while (iterator.hasNext()) {
                iterator.next().onStopLocationTransfer();
            }
        }
    }

    /**
     * Asks the states of the device's machine to power the camera off over the link they hold.
     */
    public final void turnOffCameraPower(final BluetoothLeDevice bluetoothLeDevice) {
        AdbLog.trace();
        final BluetoothStateMachine stateMachine = getStateMachine(bluetoothLeDevice);
        synchronized (stateMachine) {
            // Iterates over a copy, so a state that changes the map inside onTurnOffPower does not
            // break the loop.
            for (final AbstractBluetoothState state : new ArrayList<>(stateMachine.mCurrentStates.values())) {
                state.onTurnOffPower();
            }
        }
    }
}
