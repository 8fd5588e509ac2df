/*
 * Tracks one running state per Bluetooth command for a single camera device, and all commands
 * share one GATT agent, one handler and one idle state object. actCommand builds a state for a
 * command only while that command's slot holds the idle state, and replaceState stores the new
 * state and calls its onEnter. When a slot returns to idle and every other slot is idle too,
 * replaceState drops the GATT link, unregisters the bond-state receiver and clears the cached
 * camera info. Public methods synchronize on this instance, and the GATT event tasks lock the same
 * monitor before walking the slot map, so a state callback that re-enters these methods reuses the
 * lock the thread already holds.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.btconnection.AppSurrogate;
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.IBluetoothAutoCorrectionCallback;
import com.draratro.playmemories.mobile.btconnection.IBluetoothLocationTransferCallback;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPairingCallback;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOffCallback;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOnCallback;
import com.draratro.playmemories.mobile.btconnection.IBluetoothWifiInfoCallback;
import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;
import com.draratro.playmemories.mobile.btconnection.internal.state.ChangingAreaAdjustmentState;
import com.draratro.playmemories.mobile.btconnection.internal.state.ChangingTimeCorrectionState;
import com.draratro.playmemories.mobile.btconnection.internal.state.ContinuousPairingState;
import com.draratro.playmemories.mobile.btconnection.internal.state.GettingWifiInfoState;
import com.draratro.playmemories.mobile.btconnection.internal.state.IdleState;
import com.draratro.playmemories.mobile.btconnection.internal.state.InitiatingConnectionState;
import com.draratro.playmemories.mobile.btconnection.internal.state.PairingState;
import com.draratro.playmemories.mobile.btconnection.internal.state.TransferringLocationInfoLockingState;
import com.draratro.playmemories.mobile.btconnection.internal.state.TransferringLocationInfoState;
import com.draratro.playmemories.mobile.btconnection.internal.state.TurningOffState;
import com.draratro.playmemories.mobile.btconnection.internal.state.TurningOnState;
import com.draratro.playmemories.mobile.btconnection.internal.state.TurningWifiOnState;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class BluetoothStateMachine {
    /**
     * The no-argument Handler binds to the looper of the constructing thread; command timeouts and
     * the already-connected notification run there, and the GATT agent receives the same handler.
     */
    public final Handler mHandler = new Handler();

    /**
     * The reference never changes, but actCommand copies fresh fields into this object from a
     * matching device, so the agent built with it sees updated Bluetooth handle, payload and
     * signal data.
     */
    public final BluetoothLeDevice mCurrentDevice;

    /**
     * Holds one slot per command except None; a slot holds mIdleState while no command of that
     * kind runs, so at most one instance of each command runs at a time.
     */
    public final HashMap<EnumBluetoothCommand, AbstractBluetoothState> mCurrentStates = new HashMap<EnumBluetoothCommand, AbstractBluetoothState>();

    /**
     * Completion runnables queued by waitForCompletion; GattDisconnectedTask runs them and then
     * empties the list.
     */
    public final ArrayList<Runnable> mDisconnectionHandlers = new ArrayList<Runnable>();

    /**
     * Camera information cached while commands run; its fields are set to null once every slot is
     * back to idle.
     */
    public final BluetoothCameraInfoStore mCameraInfoStore = new BluetoothCameraInfoStore();

    /**
     * Non-null from registerBondingStateObserver until replaceState finds every slot idle and
     * unregisters it.
     */
    public BondStateBroadcastReceiver mBondStateReceiver;

    public final BluetoothGattAgent mGattAgent;

    /**
     * Every idle slot holds this one object, so an instanceof IdleState check tells whether a
     * command is busy.
     */
    public final IdleState mIdleState;

    /**
     * Field initializers run before the constructor body, so this callback and mHandler already
     * exist when the GATT agent is built with them below.
     */
    public final GattAgentCallback mBluetoothGattAgentCallback = new GattAgentCallback(this);

    public BluetoothStateMachine(final BluetoothLeDevice device) {
        AdbLog.trace();

        mCurrentDevice = device;
        mGattAgent = new BluetoothGattAgent(mCurrentDevice, mBluetoothGattAgentCallback, mHandler);
        mIdleState = new IdleState(this, mGattAgent, EnumBluetoothCommand.None);

        // Because each real command gets a key here, later puts for those commands only overwrite
        // values; HashMap does not treat that as a structural change, so a state may switch slots
        // while another method is iterating the values.
        for (final EnumBluetoothCommand command : EnumBluetoothCommand.values()) {
            if (command == EnumBluetoothCommand.None) {
                continue;
            }

            mCurrentStates.put(command, mIdleState);
        }
    }

    /**
     * Cancels idle slots as well as busy ones; how each state reacts to onCancel is up to that
     * state.
     */
    public final synchronized void abortAllCommand() {
        for (final AbstractBluetoothState state : mCurrentStates.values()) {
            state.onCancel();
        }
    }

    /**
     * Returns false if the command's slot is already busy or if no state fits the callback;
     * otherwise it returns whatever the new state's onEnter returns. The busy check runs first, so
     * a rejected request never constructs a state.
     */
    public final synchronized boolean actCommand(final BluetoothLeDevice device, final EnumBluetoothCommand command, final IBluetoothCommandCallback callback, final boolean needPairing) {
        AdbLog.trace(device.mBluetoothDevice.getAddress(), command, callback, needPairing);

        final AbstractBluetoothState currentState = mCurrentStates.get(command);
        if (!(currentState instanceof IdleState)) {
            AdbLog.warning("actCommand() already running.");
            return false;
        }

        final AbstractBluetoothState nextState = createState(device, command, callback, needPairing);
        if (nextState == null) {
            return false;
        }

        // Only a different object that describes the same device is copied field by field; the
        // final reference is kept because the agent holds this same object.
        if (mCurrentDevice != device && mCurrentDevice.isSameDevice(device)) {
            mCurrentDevice.mBluetoothDevice = device.mBluetoothDevice;
            mCurrentDevice.mPayload = device.mPayload;
            mCurrentDevice.mManufacturerData = device.mManufacturerData;
            mCurrentDevice.mRssi = device.mRssi;
            mCurrentDevice.mIsSignalLost = device.mIsSignalLost;
        }

        return replaceState(command, nextState);
    }

    /**
     * Null only for a command without a slot, such as None; an idle slot still receives onCancel.
     */
    public final synchronized void cancelCommand(final EnumBluetoothCommand command) {
        final AbstractBluetoothState currentState = mCurrentStates.get(command);
        if (currentState == null) {
            return;
        }

        currentState.onCancel();
    }

    public final @Nullable AbstractBluetoothState createState(@NonNull final BluetoothLeDevice device, @NonNull final EnumBluetoothCommand command, @NonNull final IBluetoothCommandCallback callback, final boolean needPairing) {
        // The switch is on the ordinal, so these case numbers follow the declaration order of
        // EnumBluetoothCommand; reordering the enum changes which state each command gets. Ordinal
        // 0 and any ordinal above 8 fall to the default branch and return null.
        switch (command.ordinal()) {
        case 1:
            if (callback instanceof IBluetoothPowerOnCallback) {
                return new TurningOnState(this, mGattAgent, (IBluetoothPowerOnCallback) callback);
            }
            break;

        case 2:
            if (callback instanceof IBluetoothPowerOffCallback) {
                return new TurningOffState(this, mGattAgent, (IBluetoothPowerOffCallback) callback);
            }
            break;

        case 3:
            if (callback instanceof IBluetoothPairingCallback) {
                return new PairingState(this, mGattAgent, (IBluetoothPairingCallback) callback);
            }
            break;

        case 4:
            if (callback instanceof IBluetoothLocationTransferCallback) {
                // Devices whose manufacturer data reports this exact version get the locking
                // transfer state; every other device gets the plain transfer state.
                if (device != null && device.mManufacturerData.mVersion == 25856) {
                    return new TransferringLocationInfoLockingState(this, mGattAgent, (IBluetoothLocationTransferCallback) callback);
                }
                return new TransferringLocationInfoState(this, mGattAgent, (IBluetoothLocationTransferCallback) callback);
            }
            break;

        case 5:
            if (callback instanceof IBluetoothWifiInfoCallback) {
                // The same version test chooses TurningWifiOnState over GettingWifiInfoState.
                if (device != null && device.mManufacturerData.mVersion == 25856) {
                    return new TurningWifiOnState(this, mGattAgent, (IBluetoothWifiInfoCallback) callback);
                }
                return new GettingWifiInfoState(this, mGattAgent, (IBluetoothWifiInfoCallback) callback);
            }
            break;

        case 6:
            // This command accepts two callback types. A pairing callback produces a
            // ContinuousPairingState with a final argument of 0. A power-on callback produces an
            // InitiatingConnectionState that receives the camera-on flag from the device's
            // manufacturer data.
            if (callback instanceof IBluetoothPairingCallback) {
                return new ContinuousPairingState(this, mGattAgent, (IBluetoothPairingCallback) callback, 0);
            }
            else if (callback instanceof IBluetoothPowerOnCallback) {
                return new InitiatingConnectionState(this, mGattAgent, device.mManufacturerData.mIsCameraOn, (IBluetoothPowerOnCallback) callback);
            }
            break;

        case 7:
            if (callback instanceof IBluetoothAutoCorrectionCallback) {
                // The two correction commands are the only ones that pass needPairing on; each
                // also receives its own command and a fixed characteristic string.
                return new ChangingTimeCorrectionState(this, mGattAgent, EnumBluetoothCommand.ChangeTimeCorrection, (IBluetoothAutoCorrectionCallback) callback, "0000DD32", needPairing);
            }
            break;

        case 8:
            if (callback instanceof IBluetoothAutoCorrectionCallback) {
                return new ChangingAreaAdjustmentState(this, mGattAgent, EnumBluetoothCommand.ChangeAreaAdjustment, (IBluetoothAutoCorrectionCallback) callback, "0000DD33", needPairing);
            }
            break;

        default:
            SmartphoneSyncSettingUtil.shouldNeverReachHere("invalid command: " + command);
            return null;
        }
        // Reached through a break when the command is valid but the callback has the wrong type;
        // the null makes actCommand return false.
        SmartphoneSyncSettingUtil.shouldNeverReachHere("invalid callback: " + callback + " for command: " + command);
        return null;
    }

    @NonNull
    public final synchronized BluetoothCameraInfoStore getCameraInfoStore() {
        return mCameraInfoStore;
    }

    /**
     * May return the shared idle state; a caller can test it with instanceof IdleState to see
     * whether the command is running.
     */
    public final synchronized AbstractBluetoothState getCurrentState(final EnumBluetoothCommand command) {
        return mCurrentStates.get(command);
    }

    public final synchronized BluetoothLeDevice getCurrentDevice() {
        return mCurrentDevice;
    }

    /**
     * Connects GATT for a state entering its Connect phase. When the link is already up, the
     * states hear onGattConnected from the UI thread as after a fresh connection.
     */
    public final synchronized boolean initiateGattConnection() {
        if (!mGattAgent.connect()) {
            mHandler.post(new GattConnectedUiTask(this));
        }
        // Returns true whether or not connect started a new connection.
        return true;
    }

    /**
     * A second call while a receiver is registered only logs. The receiver is registered on the
     * application object and stays there until replaceState finds every slot idle.
     */
    public final synchronized void registerBondingStateObserver() {
        if (mBondStateReceiver != null) {
            AdbLog.debug();
            return;
        }

        final IntentFilter filter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
        mBondStateReceiver = new BondStateBroadcastReceiver();
        AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication.registerReceiver(mBondStateReceiver, filter);
        AdbLog.debug();
    }

    public final synchronized boolean replaceState(final EnumBluetoothCommand command, final AbstractBluetoothState nextState) {
        // The slot is written before onEnter runs, so onEnter and anything it triggers already see
        // the new state in the map.
        mCurrentStates.put(command, nextState);

        // Only a switch to idle can end the session. The loop also looks at the slot just written,
        // which is idle. For example, if Pairing goes idle while PowerOn is still running,
        // hasPrevious becomes true and nothing is torn down.
        if (nextState instanceof IdleState) {
            boolean hasPrevious = false;
            final Collection<AbstractBluetoothState> states = mCurrentStates.values();
            for (final AbstractBluetoothState state : states) {
                if (state instanceof IdleState == false) {
                    hasPrevious = true;
                    break;
                }
            }

            if (!hasPrevious) {
                // Every slot is idle, so the link, the receiver and the cached camera info are all
                // released, and onEnter still runs on the idle state afterwards.
                mGattAgent.disconnect();
                if (mBondStateReceiver == null) {
                    AdbLog.debug();
                } else {
                    // A failed unregister is reported and swallowed; the finally block still
                    // clears the field, so a later registerBondingStateObserver registers a fresh
                    // receiver.
                    try {
                        AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication.unregisterReceiver(mBondStateReceiver);
                    } catch (final Exception e) {
                        SmartphoneSyncSettingUtil.shouldNeverReachHere(e);
                    } finally {
                        mBondStateReceiver = null;
                        AdbLog.debug();
                    }
                }

                mCameraInfoStore.mDeviceInfo = null;
                mCameraInfoStore.mWifiStatus = null;
                mCameraInfoStore.mImageTransferAvailable = null;
                mCameraInfoStore.mRemoteControlAvailable = null;
                mCameraInfoStore.mPushTransferNotificationReady = null;
                mCameraInfoStore.mTimeCorrectionSetting = null;
                mCameraInfoStore.mAreaAdjustmentSetting = null;
            }
        }

        return nextState.onEnter();
    }

    /**
     * コマンドのタイムアウトを監視します。
     * コマンドが終了するときには、抑止してください。
     * @param timeoutTask タイムアウト時に実行されるタスク
     * @param timeoutMillis タイムアウト
     */
    public final synchronized void startCommandTimeout(final Runnable timeoutTask, final long timeoutMillis) {
        // removeCallbacks matches by identity, so the same Runnable instance must later be passed
        // to stopCommandTimeout.
        mHandler.postDelayed(timeoutTask, timeoutMillis);
    }

    /**
     * タイムアウトの監視を抑止します。
     * @param timeoutTask 抑止するタスク
     */
    public final synchronized void stopCommandTimeout(final Runnable timeoutTask) {
        mHandler.removeCallbacks(timeoutTask);
    }

    /**
     * ステートマシン内のすべてのタスクの終了を待ちます。
     * @param force true: すべてのタスクをキャンセルする / false その限りではない
     * @param doCompletion タスク完了後の処理
     * @return true: タスクの完了を待ち合わせる / false 待ち合わせの必要がない
     */
    public final synchronized boolean waitForCompletion(final boolean force, final Runnable doCompletion) {
        // With force set, every slot is cancelled and needWait stays false. Without it, needWait
        // becomes true as soon as any slot is busy.
        boolean needWait = false;
        for (final AbstractBluetoothState state : mCurrentStates.values()) {
            if (force) {
                state.onCancel();
            } else {
                needWait |= !(state instanceof IdleState);
            }
        }

        // When no command is busy and the agent's status equals 4, the method returns false
        // without queuing doCompletion. Any other status queues it. For example, with force false,
        // all slots idle and status 2, the method queues doCompletion and returns true. The status
        // is read under the agent's own monitor.
        if (!needWait) {
            final int connectionStatus;
            synchronized (mGattAgent) {
                connectionStatus = mGattAgent.mConnectionStatus;
            }
            if (connectionStatus == 4) {
                mCurrentDevice.mBluetoothDevice.getAddress();
                AdbLog.verbose();
                return false;
            }
        }

        // Queued handlers run when GattDisconnectedTask handles the next disconnect, not here.
        mDisconnectionHandlers.add(doCompletion);
        mCurrentDevice.mBluetoothDevice.getAddress();
        doCompletion.hashCode();
        AdbLog.verbose();
        return true;
    }

    /**
     * Forwards system bond-state broadcasts to every slot, but only when the broadcast device's
     * address matches the current device's address, ignoring case.
     */
    public final class BondStateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            AdbLog.trace(context, intent);

            if (intent == null) {
                return;
            }

            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) {
                return;
            }

            // Takes the machine's monitor so the address and the slot map are read consistently
            // with commands running on other threads. An empty current address can never match, so
            // the method returns.
            synchronized (BluetoothStateMachine.this) {
                final String address = mCurrentDevice.mBluetoothDevice.getAddress();
                if (TextUtils.isEmpty(address)) {
                    return;
                }

                if (!address.equalsIgnoreCase(device.getAddress())) {
                    return;
                }

                for (final AbstractBluetoothState state : mCurrentStates.values()) {
                    state.onBondingStateChanged(intent);
                }
            }
        }
    }
}
