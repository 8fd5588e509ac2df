/*
 * Wraps one Android GATT client connection and lets only one read or write run at a time.
 * connect() and disconnect() move a numeric connection status, and the request methods append
 * operations to a buffer. Each stack callback checks that it matches the operation now executing,
 * starts the next buffered one, and posts the result to the UI thread through GuiUtil. All shared
 * state is guarded by this object's monitor: the status, the buffer, the executing type and
 * command, and mBluetoothGatt. The expected order is connect, wait for the connected task,
 * discoverServices, findService, and then the request methods.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.btconnection.AppSurrogate;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.internal.utility.GuiUtil;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

/**
 * A class which queues GATT client operations and forwards GATT callbacks.
 */
public final class BluetoothGattAgent extends BluetoothGattCallback {
    /**
     * Status codes that onConnectionStateChange treats as a connection error whatever newState is.
     * contains() boxes the int status, and Integer.equals compares values, so the lookup matches
     * by value.
     */
    public static final ArrayList<Integer> GATT_ERROR = new ArrayList<>(Arrays.asList(
            133,
            62));

    /**
     * One buffered operation. mOperationType uses the same 1 to 4 codes as
     * mExecutingOperationType, and only the characteristic or only the descriptor is used,
     * depending on that type.
     */
    public static final class GattData {
        public int mOperationType;
        public EnumBluetoothCommand mBluetoothCommand;
        public BluetoothGattCharacteristic mCharacteristic;
        public BluetoothGattDescriptor mDescriptor;
    }

    /**
     * Manages current operation.
     * 0: none, 1: read characteristic, 2: read descriptor, 3: write characteristic, 4: write descriptor.
     */
    public int mExecutingOperationType;
    /** The current command which is failed or succeeded when callback is notified. */
    public EnumBluetoothCommand mExecutingBluetoothCommand;
    /**
     * The flag to manage connection status.
     * 1: connecting, 2: connected, 3: disconnecting, 4: disconnected.
     * Initial status is disconnected.
     */
    public int mConnectionStatus = 4;
    /** The buffer for GATT operation. */
    public final LinkedList<GattData> mOperationBuffer = new LinkedList<>();
    public final BluetoothLeDevice mLeDevice;
    /**
     * Used only to post and cancel the disconnection timeout.
     */
    public final Handler mHandler;
    /**
     * Cast to GattAgentCallback at every use, which the constructor's parameter type guarantees.
     */
    public final IBluetoothGattAgentCallback mAgentCallback;

    /** This is null until a GATT connection is requested. */
    public BluetoothGatt mBluetoothGatt;

    /**
     * Posted by disconnect() with a 5000 ms delay and cancelled by the disconnected branch of
     * onConnectionStateChange or by connect(). If it fires first, it forces the disconnected
     * state, drops the buffer and reports the disconnection itself.
     */
    public final Runnable mDisconnectionTimeoutRunner = new Runnable() {
        @Override
        final public void run() {
            // Takes the same monitor as the synchronized methods, so it cannot interleave with a
            // callback.
            synchronized (BluetoothGattAgent.this) {
                // The GATT error branch sets status 4 without cancelling this runner. After
                // disconnect() followed by error status 133, the runner lands here and no second
                // disconnected task is posted.
                if (mConnectionStatus == 4) {
                    AdbLog.warning("Disconnection timeout is ignored; status is already disconnected.");
                    return;
                }
                AdbLog.warning("Disconnection timeout.");
                mExecutingOperationType = 0;
                mExecutingBluetoothCommand = null;
                mOperationBuffer.clear();
                mConnectionStatus = 4;
                GuiUtil.runOnUiThread(new GattDisconnectedTask((GattAgentCallback) mAgentCallback));
            }
        }
    };

    public BluetoothGattAgent(@NonNull final BluetoothLeDevice bluetoothLeDevice, @NonNull final GattAgentCallback agentCallback, @NonNull final Handler handler) {
        mLeDevice = bluetoothLeDevice;
        mAgentCallback = agentCallback;
        mHandler = handler;
    }

    /**
     * Status 1 means an attempt is already running, so the method returns true without starting
     * another. Status 2 returns false. Status 3 or 4 starts a fresh connection.
     */
    public final synchronized boolean connect() {
        switch (mConnectionStatus) {
        case 1:
            AdbLog.verbose();
            return true;

        case 2:
            AdbLog.verbose();
            return false;

        default:
            break;
        }

        // Releases the previous client before its reference is replaced; otherwise it would stay
        // open and unreachable.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        // autoConnect is false, so this is a direct attempt, and this agent receives every
        // callback for the new client.
        mBluetoothGatt = mLeDevice.mBluetoothDevice.connectGatt(AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication, false, BluetoothGattAgent.this);
        AdbLog.verbose();
        mConnectionStatus = 1;
        // Cancels a pending disconnect timeout so that it cannot reset the new attempt to status
        // 4.
        mHandler.removeCallbacks(mDisconnectionTimeoutRunner);
        return true;
    }

    /**
     * Clears the buffer before disconnecting, so queued operations never get a result task.
     * Without a client the status simply becomes 4 and no disconnected task is posted.
     */
    public final void disconnect() {
        synchronized (this) {
            mExecutingOperationType = 0;
            mExecutingBluetoothCommand = null;
            mOperationBuffer.clear();

            if (mBluetoothGatt == null) {
                mConnectionStatus = 4;
                AdbLog.debug();

            } else {
                try {
                    mBluetoothGatt.disconnect();
                } catch (final NullPointerException e) {
                    // NullPointerException is thrown here. This is workaround.
                    AdbAssert.shouldNeverReachHere(e);
                }

                // When the status is already 4, no timeout is armed and the status is left alone.
                if (mConnectionStatus == 4) {
                    AdbLog.debug();

                } else {
                    // Status 3 is what the disconnected branch of onConnectionStateChange expects.
                    // The timeout covers the case where that callback never arrives.
                    mHandler.postDelayed(mDisconnectionTimeoutRunner, 5000L);
                    mConnectionStatus = 3;
                    AdbLog.debug();
                }
            }
        }
    }

    /**
     * Returns only whether the stack accepted the request; the outcome arrives later in
     * onServicesDiscovered.
     */
    public final synchronized boolean discoverServices() {
        if (mBluetoothGatt == null) {
            AdbAssert.shouldNeverReachHere("Not connected.");
            return false;
        }

        AdbLog.verbose();
        return mBluetoothGatt.discoverServices();
    }

    /**
     * Every caller holds the monitor. The method takes the head of the buffer; if the buffer is
     * empty, it marks the agent idle with type 0. The type and command are recorded before the
     * operation is issued, so that the matching callback passes its type check.
     */
    public final void executeNextOperation() {
        final GattData gattData = mOperationBuffer.poll();
        if (gattData == null) {
            mExecutingOperationType = 0;
            mExecutingBluetoothCommand = null;
            AdbLog.verbose();
            return;
        }

        mExecutingOperationType = gattData.mOperationType;
        mExecutingBluetoothCommand = gattData.mBluetoothCommand;
        AdbLog.verbose();

        final GattAgentCallback callback = (GattAgentCallback) mAgentCallback;
        boolean result = false;
        // When the stack refuses an operation, a failure task with GATT_FAILURE is posted for that
        // command. A refused descriptor read is reported through CommandPhaseTask, the same task
        // onDescriptorRead uses.
        switch (gattData.mOperationType) {
        case 1:
            result = mBluetoothGatt.readCharacteristic(gattData.mCharacteristic);
            if (!result) {
                AdbAssert.shouldNeverReachHere("Failed to read characteristic: " + gattData.mCharacteristic);
                GuiUtil.runOnUiThread(new CharacteristicReadTask(callback, gattData.mBluetoothCommand, null, BluetoothGatt.GATT_FAILURE));
            }
            break;

        case 2:
            result = mBluetoothGatt.readDescriptor(gattData.mDescriptor);
            if (!result) {
                AdbAssert.shouldNeverReachHere("Failed to read descriptor: " + gattData.mDescriptor);
                GuiUtil.runOnUiThread(new CommandPhaseTask(callback, gattData.mBluetoothCommand, null, BluetoothGatt.GATT_FAILURE));
            }
            break;

        case 3:
            result = mBluetoothGatt.writeCharacteristic(gattData.mCharacteristic);
            if (!result) {
                AdbAssert.shouldNeverReachHere("Failed to write characteristic: " + gattData.mCharacteristic);
                GuiUtil.runOnUiThread(new CharacteristicWriteTask(callback, gattData.mBluetoothCommand, null, BluetoothGatt.GATT_FAILURE));
            }
            break;

        case 4:
            result = mBluetoothGatt.writeDescriptor(gattData.mDescriptor);
            if (!result) {
                AdbAssert.shouldNeverReachHere("Failed to write descriptor: " + gattData.mDescriptor);
                GuiUtil.runOnUiThread(new DescriptorWriteTask(callback, gattData.mBluetoothCommand, null, BluetoothGatt.GATT_FAILURE));
            }
            break;

        // An unknown type leaves result false, so the entry is skipped and no task is posted for
        // it.
        default:
            break;
        }

        // Recursion keeps one refused operation from stalling the buffer. For example, with [write
        // A, read B], a refused write A posts a failure for A and then issues read B. Recursion
        // depth is at most the buffer length.
        if (!result) {
            executeNextOperation();
        }
    }

    /**
     * Compares case-insensitively with UUID.toString(), which gives lowercase hyphenated text, so
     * upper-case input also matches. Returns the first matching service from the discovered list,
     * or null when there is no client or no match.
     */
    @Nullable
    public final synchronized BluetoothGattService findService(@NonNull final String serviceUuid) {
        if (mBluetoothGatt == null) {
            AdbAssert.shouldNeverReachHere("Not connected.");
            return null;
        }

        for (final BluetoothGattService service : mBluetoothGatt.getServices()) {
            if (serviceUuid.equalsIgnoreCase(service.getUuid().toString())) {
                AdbLog.verbose();
                return service;
            }
        }

        AdbAssert.shouldNeverReachHere("service not found for " + serviceUuid);
        return null;
    }

    @Override
    public final synchronized void onCharacteristicChanged(@NonNull final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        final GattAgentCallback callback = (GattAgentCallback) mAgentCallback;
        if (characteristic == null) {
            AdbLog.warning("onGattCharacteristicChanged() null characteristic.");
            return;
        }

        // Copies the value and UUID before handing them over to the UI thread.
        final byte[] value = characteristic.getValue().clone();
        final UUID uuid = characteristic.getUuid();
        GuiUtil.runOnUiThread(new CharacteristicChangedTask(callback, value, new UUID(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits())));
    }

    @Override
    public final synchronized void onCharacteristicRead(@NonNull final BluetoothGatt gatt, @NonNull final BluetoothGattCharacteristic characteristic, final int status) {
        if (mExecutingOperationType != 1) {
            AdbAssert.shouldNeverReachHere(String.format(Locale.US, "mExecutingOperationType does not match:%s", BluetoothGattAgent$OperationType$EnumUnboxingLocalUtility.stringValueOf(mExecutingOperationType)));
            return;
        }

        // The command is captured first, because executeNextOperation overwrites
        // mExecutingBluetoothCommand. The next operation is issued before this result is posted.
        final EnumBluetoothCommand command = mExecutingBluetoothCommand;
        executeNextOperation();
        GuiUtil.runOnUiThread(new CharacteristicReadTask((GattAgentCallback) mAgentCallback, command, characteristic, status));
    }

    @Override
    public final synchronized void onCharacteristicWrite(@NonNull final BluetoothGatt gatt, @NonNull final BluetoothGattCharacteristic characteristic, final int status) {
        if (mExecutingOperationType != 3) {
            AdbAssert.shouldNeverReachHere(String.format(Locale.US, "mExecutingOperationType does not match:%s", BluetoothGattAgent$OperationType$EnumUnboxingLocalUtility.stringValueOf(mExecutingOperationType)));
            return;
        }

        final EnumBluetoothCommand command = mExecutingBluetoothCommand;
        executeNextOperation();
        GuiUtil.runOnUiThread(new CharacteristicWriteTask((GattAgentCallback) mAgentCallback, command, characteristic, status));
    }

    @Override
    final public void onConnectionStateChange(@NonNull final BluetoothGatt gatt, final int status, final int newState) {
        synchronized (this) {
            AdbLog.verbose();

            if (GATT_ERROR.contains(status)) {
                AdbAssert.isTrue(mConnectionStatus == 1, "Received GATT connection error unexpectedly.");

                mExecutingOperationType = 0;
                mExecutingBluetoothCommand = null;
                mOperationBuffer.clear();
                mConnectionStatus = 4;
                GuiUtil.runOnUiThread(new GattConnectionErrorTask((GattAgentCallback) mAgentCallback));

            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                AdbAssert.isTrue(mConnectionStatus == 1, "Connected GATT unexpectedly.");

                // Only the status changes here; the buffer and any executing operation are kept.
                mConnectionStatus = 2;
                GuiUtil.runOnUiThread(new GattConnectedTask((GattAgentCallback) mAgentCallback));

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                AdbAssert.isTrue(mConnectionStatus == 3, "Disconnected GATT unexpectedly.");

                mExecutingOperationType = 0;
                mExecutingBluetoothCommand = null;
                mOperationBuffer.clear();
                // Cancels the timeout so that it cannot fire after this disconnection has already
                // been reported.
                mHandler.removeCallbacks(mDisconnectionTimeoutRunner);
                mConnectionStatus = 4;
                GuiUtil.runOnUiThread(new GattDisconnectedTask((GattAgentCallback) mAgentCallback));

            } else {
                // Any other newState, such as connecting or disconnecting, changes nothing.
                AdbAssert.shouldNeverReachHere("New connection state is unknown: " + newState);
            }
        }
    }

    @Override
    public final synchronized void onDescriptorRead(@NonNull final BluetoothGatt gatt, @NonNull final BluetoothGattDescriptor descriptor, final int status) {
        if (mExecutingOperationType != 2) {
            AdbAssert.shouldNeverReachHere(String.format(Locale.US, "mExecutingOperationType does not match:%s", BluetoothGattAgent$OperationType$EnumUnboxingLocalUtility.stringValueOf(mExecutingOperationType)));
            return;
        }

        final EnumBluetoothCommand command = mExecutingBluetoothCommand;
        executeNextOperation();
        GuiUtil.runOnUiThread(new CommandPhaseTask((GattAgentCallback) mAgentCallback, command, descriptor, status));
    }

    @Override
    public final synchronized void onDescriptorWrite(@NonNull final BluetoothGatt gatt, @NonNull final BluetoothGattDescriptor descriptor, final int status) {
        if (mExecutingOperationType != 4) {
            AdbAssert.shouldNeverReachHere(String.format(Locale.US, "mExecutingOperationType does not match:%s", BluetoothGattAgent$OperationType$EnumUnboxingLocalUtility.stringValueOf(mExecutingOperationType)));
            return;
        }

        final EnumBluetoothCommand command = mExecutingBluetoothCommand;
        executeNextOperation();
        GuiUtil.runOnUiThread(new DescriptorWriteTask((GattAgentCallback) mAgentCallback, command, descriptor, status));
    }

    @Override
    public final synchronized void onMtuChanged(@NonNull final BluetoothGatt gatt, final int mtu, final int status) {
        GuiUtil.runOnUiThread(new MtuChangedTask((GattAgentCallback) mAgentCallback, mtu, status));
    }

    @Override
    public final synchronized void onServicesDiscovered(@NonNull final BluetoothGatt gatt, final int status) {
        GuiUtil.runOnUiThread(new ServicesDiscoveredTask((GattAgentCallback) mAgentCallback, status));
    }

    /**
     * Always requests MTU 158; the negotiated value arrives in onMtuChanged.
     */
    public final synchronized boolean requestMtu() {
        if (mBluetoothGatt == null) {
            AdbAssert.shouldNeverReachHere("Not connected.");
            return false;
        }

        AdbLog.verbose();
        return mBluetoothGatt.requestMtu(158);
    }

    /**
     * Not synchronized itself, so callers must hold the monitor, as both require wrappers do. It
     * returns true once the operation is buffered, even if the stack then refuses it; that refusal
     * is reported only through a failure task.
     */
    public final boolean requireOperation$enumunboxing$(@NonNull final int opeType, @NonNull final EnumBluetoothCommand command,
                                     @Nullable final BluetoothGattCharacteristic characteristic, @Nullable final BluetoothGattDescriptor descriptor) {
        if (mBluetoothGatt == null) {
            AdbAssert.shouldNeverReachHere("GATT is not connected.");
            return false;
        }

        // Rejects a second request for a command that is still waiting. The executing operation
        // was already polled out of the buffer, so the same command can be queued again while it
        // runs.
        for (final GattData data : mOperationBuffer) {
            if (data.mBluetoothCommand == command) {
                AdbAssert.shouldNeverReachHere(String.format(Locale.US, "Buffer is full for %s operation: %s", command, BluetoothGattAgent$OperationType$EnumUnboxingLocalUtility.stringValueOf(opeType)));
                return false;
            }
        }

        final GattData gattData = new GattData();
        gattData.mOperationType = opeType;
        gattData.mBluetoothCommand = command;
        gattData.mCharacteristic = characteristic;
        gattData.mDescriptor = descriptor;
        AdbLog.debug();
        mOperationBuffer.add(gattData);

        // An immediate start happens only when idle; otherwise the callback for the running
        // operation will poll this entry.
        if (mExecutingOperationType == 0) {
            executeNextOperation();
        }

        return true;
    }

    /**
     * Queues a type 1 operation under the monitor.
     */
    public final synchronized boolean requireReadCharacteristic(
            @NonNull final EnumBluetoothCommand command,
            @NonNull final BluetoothGattCharacteristic characteristic) {

        return requireOperation$enumunboxing$(1, command, characteristic, null);
    }

    /**
     * Queues a type 3 operation under the monitor.
     */
    public final synchronized boolean requireWriteCharacteristic(
            @NonNull final EnumBluetoothCommand command,
            @NonNull final BluetoothGattCharacteristic characteristic) {

        return requireOperation$enumunboxing$(3, command, characteristic, null);
    }
}
