/*
 * Runs one Bluetooth LE command at a time against a camera: power on, power off, pairing or
 * sending location. It works as a state machine, and every GATT and bond event is forwarded to the
 * current state object. actCommand requires IdleState, records the device and callback, and moves
 * to the command's state. It then opens a GATT connection, either directly or once
 * SomcBondingErrorAvoider reports bonding, and arms a timeout. The command ends in notifyCallback,
 * which counts power results, reports success or failure to the callback, and calls destroy to
 * cancel timers, release the GATT link and receivers, and return to IdleState.
 */
package com.draratro.playmemories.mobile.bluetooth.control;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice;
import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.control.state.AbstractBluetoothState;
import com.draratro.playmemories.mobile.bluetooth.control.state.IdleState;
import com.draratro.playmemories.mobile.bluetooth.control.state.PairedState;
import com.draratro.playmemories.mobile.bluetooth.control.state.PairingState;
import com.draratro.playmemories.mobile.bluetooth.control.state.PairingStateForLollipopMr1;
import com.draratro.playmemories.mobile.bluetooth.control.state.TransferredLocationInfoState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TransferringLocationInfoState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TurnedOffState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TurnedOnState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TurningOffState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TurningOnState;
import com.draratro.playmemories.mobile.bluetooth.workaround.ISomcBondingErrorAvoiderCallback;
import com.draratro.playmemories.mobile.bluetooth.workaround.SomcBondingErrorAvoider;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.location.LocationReceiverManager;

@TargetApi(21)
public final class BluetoothCommandUtil
{
    /**
     * Passed to BluetoothUtil.getPayloadFromLocation by LocationInfoWriter: Timezone when the
     * transfer state asks for timezone and DST, None otherwise.
     */
    public enum EnumCameraInfo
    {
        None,
        Timezone
    }

    /**
     * Command kinds taken by actCommand and reported back through IBluetoothCommandCallback;
     * notifyCallback reports None only when the current state matches no command.
     */
    public enum EnumBluetoothCommand
    {
        None,
        PowerOn,
        PowerOff,
        Pairing,
        SendLocation;
    }

    /**
     * Failure reasons passed to onFailure; TimeOut comes from mCommandTimeOutRunnable and
     * ReadTimeOut from mReadCommandTimeOutRunnable.
     */
    public enum EnumBluetoothCommandError
    {
        None,
        TimeOut,
        CommandFailure,
        ReadTimeOut,
        BluetoothOffOnRequired;
    }

    /**
     * Guards mCurrentBluetoothState and the start and end of a command; actCommand, notifyCallback
     * and the state accessors hold it, while connect and disconnect lock this object instead.
     */
    public final Object mLockObject = new Object();
    public LocationReceiverManager mLocationReceiverManager;
    private SomcBondingErrorAvoider mAvoider;
    private Runnable mCommandTimeOutRunnable;
    /**
     * State object for the running command, and IdleState means none is running; GATT and bond
     * events are forwarded to it.
     */
    AbstractBluetoothState mCurrentBluetoothState;
    /**
     * Captured in actCommand and not cleared by destroy; notifyCallback uses it to tag the
     * power-command counts.
     */
    private String mCurrentDeviceName;
    private BluetoothGatt mBluetoothGatt;
    public BluetoothLeDevice mCurrentDevice;
    /**
     * Set false when actCommand starts a command and true when the GATT callback reports a
     * connection.
     */
    boolean mIsConnected;
    public Runnable mPairingCommandTimeOutRunnable;
    public Runnable mReadCommandTimeOutRunnable;
    private IBluetoothCommandCallback mCallback;
    /**
     * Built without a Looper argument, so it posts to the Looper of the thread that constructed
     * this object, and all three timeouts run there.
     */
    public Handler mHandler;
    private BroadcastReceiver mBondStateReceiver;
    private BluetoothGattCallback mBluetoothGattCallback;

    public BluetoothCommandUtil()
    {
        // Whole-command timer armed by startCommandTimeout; on expiry it fails the command with
        // TimeOut, and notifyCallback then tears everything down.
        mCommandTimeOutRunnable = new Runnable()
        {

            public final void run()
            {
                AdbLog.trace();
                notifyCallback(false, EnumBluetoothCommandError.TimeOut);
            }
        };
        mHandler = new Handler();
        mCurrentBluetoothState = new IdleState(this);
        // Unlike the other timers, this one reports nothing to the callback: it only moves a
        // PairingStateForLollipopMr1 back to IdleState through updateStatus and does nothing in
        // any other state.
        mPairingCommandTimeOutRunnable = new Runnable()
        {

            public final void run()
            {
                AdbLog.trace();
                if (mCurrentBluetoothState instanceof PairingStateForLollipopMr1)
                {
                    mCurrentBluetoothState.updateStatus(new IdleState(BluetoothCommandUtil.this));
                }
            }
        };
        // On expiry it fails the command with ReadTimeOut; stopReadCommandTimeout cancels it.
        mReadCommandTimeOutRunnable = new Runnable()
        {

            public final void run()
            {
                AdbLog.trace();
                notifyCallback(false, EnumBluetoothCommandError.ReadTimeOut);
            }
        };
        // Active once registerBondingStateObserver has run; only bond events for the running
        // command's device reach the state, with addresses compared ignoring case. With no current
        // device or an empty stored address, the event is dropped.
        mBondStateReceiver = new BroadcastReceiver()
        {

            public final void onReceive(Context context, Intent intent)
            {
                AdbLog.trace(new Object[] {
                    context, intent
                });
                if (intent != null)
                {
                    BluetoothDevice device = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    if (mCurrentDevice != null)
                    {
                        String currentAddress = mCurrentDevice.mBluetoothDevice.getAddress();
                        if (!TextUtils.isEmpty(currentAddress) && currentAddress.equalsIgnoreCase(device.getAddress()))
                        {
                            getBluetoothState().onBondingStateChanged(intent);
                            return;
                        }
                    }
                }
            }
        };
        // Each callback forwards to whichever state is current when the event arrives, read under
        // mLockObject, so after a state change later events go to the new state.
        mBluetoothGattCallback = new BluetoothGattCallback()
        {

            public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
            {
                super.onCharacteristicChanged(gatt, characteristic);
                AdbLog.trace(new Object[] {
                    gatt, characteristic
                });
                getBluetoothState().onCharacteristicChanged(gatt, characteristic);
            }

            public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
            {
                super.onCharacteristicRead(gatt, characteristic, status);
                AdbLog.trace(new Object[] {
                    gatt, characteristic, Integer.valueOf(status)
                });
                getBluetoothState().onCharacteristicRead(gatt, characteristic, status);
            }

            public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
            {
                super.onCharacteristicWrite(gatt, characteristic, status);
                AdbLog.trace(new Object[] {
                    gatt, characteristic, Integer.valueOf(status)
                });
                getBluetoothState().onCharacteristicWrite(gatt, characteristic, status);
            }

            public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
            {
                super.onConnectionStateChange(gatt, status, newState);
                AdbLog.trace(new Object[] {
                    gatt, Integer.valueOf(status), Integer.valueOf(newState)
                });
                // 133: generic GATT error reported by the stack
                if (status == 133)
                {
                    // An error status takes precedence over newState: the state gets
                    // onConnectionError, and no connected or disconnected event is sent.
                    getBluetoothState().onConnectionError(gatt);
                    return;
                }
                // 2: connected, 0: disconnected
                if (newState == 2)
                {
                    // Set before the state is told of the connection.
                    mIsConnected = true;
                    getBluetoothState().onConnected(gatt);
                    return;
                }
                if (newState == 0)
                {
                    getBluetoothState().onDisonnected(gatt);
                    return;
                } else
                {
                    // Other values of newState, such as connecting or disconnecting, are ignored.
                    return;
                }
            }

            public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
            {
                super.onDescriptorWrite(gatt, descriptor, status);
                getBluetoothState().onDescriptorWrite(gatt, descriptor, status);
            }

            public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status)
            {
                super.onMtuChanged(gatt, mtu, status);
                AdbLog.trace(new Object[] {
                    gatt, Integer.valueOf(mtu), Integer.valueOf(status)
                });
                // The negotiated mtu is only logged; the state receives just the status.
                getBluetoothState().onMtuChanged(gatt, status);
            }

            public final void onServicesDiscovered(BluetoothGatt gatt, int status)
            {
                super.onServicesDiscovered(gatt, status);
                AdbLog.trace(new Object[] {
                    gatt, Integer.valueOf(status)
                });
                // Only the gatt is forwarded; the discovery status is logged but not passed on.
                getBluetoothState().onServicesDiscovered(gatt);
            }

        };
        // Only an assertion: on a device without LE support the object is still fully built.
        if (BluetoothUtil.isLeSupported())
        {
            return;
        } else
        {
            AdbAssert.shouldNeverReachHere();
            return;
        }
    }

    /**
     * Cancels all three timers, resets to IdleState, releases the bond receiver and GATT link,
     * clears the callback and device, and tears down the avoider and location receiver. A repeat
     * call finds these fields already null, and the second receiver unregister throws and is
     * caught inside disconnect.
     */
    public final void destroy()
    {
        AdbLog.trace();
        stopCommandTimeout();
        stopReadCommandTimeout();
        stopPairingCommandTimeout();
        setBluetoothState(new IdleState(this));
        // Before connecting too, so that a pending GATT and the bond receiver are released
        disconnect();
        mCallback = null;
        mCurrentDevice = null;
        if (mAvoider != null)
        {
            // The avoider is marked destroyed before its receiver is unregistered, and the
            // reference is dropped so a later destroy skips this block.
            SomcBondingErrorAvoider avoider = mAvoider;
            AdbLog.trace();
            avoider.mIsDestroyed = true;
            avoider.unregisterReceiver();
            mAvoider = null;
        }
        stopLocationReceiverManager();
    }

    /**
     * Read under mLockObject so the GATT callback, the timers and actCommand see the latest state
     * object.
     */
    public final AbstractBluetoothState getBluetoothState()
    {
        synchronized (mLockObject)
        {
            return mCurrentBluetoothState;
        }
    }

    /**
     * True from the state change in actCommand until destroy resets it, including while the
     * callback runs inside notifyCallback.
     */
    public final boolean isCommandUnderGoing()
    {
        return !(getBluetoothState() instanceof IdleState);
    }

    /**
     * Ends the running command. It derives the command from the current state, counts
     * power-command results, calls onSuccess or onFailure, then clears the callback and device and
     * calls destroy. With mCallback cleared, a later call reports nothing until actCommand sets a
     * new callback.
     */
    public final void notifyCallback(boolean isSucceeded, EnumBluetoothCommandError error)
    {
        synchronized (mLockObject)
        {
            AdbLog.trace(new Object[] {
                Boolean.valueOf(isSucceeded), error
            });
            EnumBluetoothCommand defaultCommand = EnumBluetoothCommand.None;
            // All three timers are cancelled first, so none of them fires later for this command.
            stopCommandTimeout();
            stopReadCommandTimeout();
            stopPairingCommandTimeout();
            EnumBluetoothCommand command;
            // The command is derived from the class of the current state rather than stored. For
            // example, a failure while in TurningOnState yields PowerOn, so
            // BtTotalNumberOfPowerOnFailed is counted and onFailure(PowerOn, error) is called.
            if ((getBluetoothState() instanceof TurningOffState) || (getBluetoothState() instanceof TurnedOffState))
            {
                command = EnumBluetoothCommand.PowerOff;
            } else
            if ((getBluetoothState() instanceof TurningOnState) || (getBluetoothState() instanceof TurnedOnState))
            {
                command = EnumBluetoothCommand.PowerOn;
            } else
            if ((getBluetoothState() instanceof PairingState) || (getBluetoothState() instanceof PairingStateForLollipopMr1) || (getBluetoothState() instanceof PairedState))
            {
                command = EnumBluetoothCommand.Pairing;
            } else
            if ((getBluetoothState() instanceof TransferringLocationInfoState) || (getBluetoothState() instanceof TransferredLocationInfoState))
            {
                command = EnumBluetoothCommand.SendLocation;
            } else
            {
                // Reached in IdleState or any state not listed above; the command is then reported
                // as None and nothing is counted.
                AdbAssert.shouldNeverReachHere();
                command = defaultCommand;
            }
            AdbLog.trace(new Object[] {
                mCurrentDeviceName, command, Boolean.valueOf(isSucceeded)
            });
            if (isSucceeded)
            {
                switch (command)
                {
                case PowerOff:
                {
                    String deviceName = mCurrentDeviceName;
                    AdbLog.trace();
                    // The server name is set only around the count and reset to null right after
                    // it.
                    TrackerUtility.setSvrNameByBTFriendlyName(deviceName);
                    Tracker.getInstance().count(EnumVariable.BtTotalNumberOfPowerOffSucceeded);
                    TrackerUtility.setSvrNameByBTFriendlyName(null);
                    break;
                }
                case PowerOn:
                {
                    String deviceName = mCurrentDeviceName;
                    AdbLog.trace();
                    TrackerUtility.setSvrNameByBTFriendlyName(deviceName);
                    Tracker.getInstance().count(EnumVariable.BtTotalNumberOfPowerOnSucceeded);
                    TrackerUtility.setSvrNameByBTFriendlyName(null);
                    break;
                }
                default:
                    break;
                }
            } else
            {
                switch (command)
                {
                case PowerOff:
                {
                    String deviceName = mCurrentDeviceName;
                    AdbLog.trace();
                    TrackerUtility.setSvrNameByBTFriendlyName(deviceName);
                    Tracker.getInstance().count(EnumVariable.BtTotalNumberOfPowerOffFailed);
                    TrackerUtility.setSvrNameByBTFriendlyName(null);
                    break;
                }
                case PowerOn:
                {
                    String deviceName = mCurrentDeviceName;
                    AdbLog.trace();
                    TrackerUtility.setSvrNameByBTFriendlyName(deviceName);
                    Tracker.getInstance().count(EnumVariable.BtTotalNumberOfPowerOnFailed);
                    TrackerUtility.setSvrNameByBTFriendlyName(null);
                    break;
                }
                default:
                    break;
                }
            }
            // The report is skipped when no callback is set, but the teardown below still runs.
            if (mCallback != null)
            {
                if (isSucceeded)
                {
                    mCallback.onSuccess(command);
                } else
                {
                    mCallback.onFailure(command, error);
                }
            }
            // Cleared before destroy so the callback cannot be called again for this command;
            // destroy then returns the state to IdleState.
            mCallback = null;
            mCurrentDevice = null;
            destroy();
        }
    }

    /**
     * The receiver stays registered only until the next disconnect, which unregisters it.
     */
    public final void registerBondingStateObserver()
    {
        AdbLog.trace();
        IntentFilter filter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
        App.getInstance().registerReceiver(mBondStateReceiver, filter);
    }

    /**
     * Plain assignment under mLockObject with no transition logic; destroy uses it to reset to
     * IdleState.
     */
    public final void setBluetoothState(AbstractBluetoothState newState)
    {
        synchronized (mLockObject)
        {
            mCurrentBluetoothState = newState;
        }
    }

    /**
     * Stops the active location receiver and drops both references; if the receiver is already
     * gone, it asserts but still clears the manager.
     */
    public final void stopLocationReceiverManager()
    {
        if (mLocationReceiverManager != null)
        {
            LocationReceiverManager locationReceiverManager = mLocationReceiverManager;
            AdbLog.trace();
            if (locationReceiverManager.mAbstractLocationReceiver == null)
            {
                AdbAssert.shouldNeverReachHere();
            } else
            {
                locationReceiverManager.mAbstractLocationReceiver.stop();
                locationReceiverManager.mAbstractLocationReceiver = null;
            }
            mLocationReceiverManager = null;
        }
    }

    public final void stopReadCommandTimeout()
    {
        mHandler.removeCallbacks(mReadCommandTimeOutRunnable);
    }

    /**
     * Starts a command and returns whether it got under way. It returns false if any argument is
     * null or a command is already running. Otherwise it records the device, name and callback,
     * moves to the command's state and starts the connection by one of three paths, arming the
     * timeout.
     */
    public final boolean actCommand(BluetoothLeDevice device, EnumBluetoothCommand command, IBluetoothCommandCallback callback)
    {
        synchronized (mLockObject)
        {
            AdbLog.trace(new Object[] {
                device, command, callback
            });
            if (!ObjectUtil.isNotNull(new Object[] {
                device, command, callback
            }))
            {
                AdbAssert.shouldNeverReachHere();
                return false;
            }
            if (!(getBluetoothState() instanceof IdleState))
            {
                AdbAssert.shouldNeverReachHere();
                return false;
            }
            // Set before the state change and the connection attempt, since connect reads
            // mCurrentDevice.
            mIsConnected = false;
            mCurrentDevice = device;
            mCurrentDeviceName = device.getName();
            mCallback = callback;
            switch (command)
            {
            case PowerOff:
                getBluetoothState().updateStatus(new TurningOffState(this));
                break;
            case PowerOn:
                getBluetoothState().updateStatus(new TurningOnState(this));
                break;
            case Pairing:
                // When BuildImage reports LollipopMr1 or Nougat, PairingStateForLollipopMr1 is
                // used; on every other build, PairingState is used.
                if (!BuildImage.isLollipopMr1() && !BuildImage.isNougat())
                {
                    getBluetoothState().updateStatus(new PairingState(this));
                } else
                {
                    getBluetoothState().updateStatus(new PairingStateForLollipopMr1(this));
                }
                break;
            case SendLocation:
                getBluetoothState().updateStatus(new TransferringLocationInfoState(this));
                break;
            // Reached only for None; destroy undoes the fields set above.
            default:
                AdbAssert.shouldNeverReachHere();
                destroy();
                return false;
            }
            boolean isStarted;
            // Checked before the pairing case, so on these builds a PairingStateForLollipopMr1
            // also waits for the avoider. The timeout starts now, before bonding, and true is
            // returned without a connection yet.
            if (BuildImage.isSony() && BuildImage.isMarshmallowOrLater())
            {
                // The connection is started once the avoider reports the device as bonded
                mAvoider = new SomcBondingErrorAvoider(device, new ISomcBondingErrorAvoiderCallback() {

                    public final void onBonded()
                    {
                        connect();
                    }

                });
                startCommandTimeout();
                isStarted = true;
            } else
            if (getBluetoothState() instanceof PairingStateForLollipopMr1)
            {
                // No GATT connection is opened here for this pairing state; only the timeout is
                // armed, and true is returned.
                startCommandTimeout();
                isStarted = true;
            } else
            {
                // All other cases connect directly; the timeout is armed only if connectGatt
                // returned a handle, and false is returned otherwise.
                isStarted = connect();
                if (isStarted)
                {
                    startCommandTimeout();
                }
            }
            return isStarted;
        }
    }

    /**
     * Opens a GATT client to mCurrentDevice with autoConnect false, so a direct connection is
     * attempted once; it returns true when connectGatt gives a non-null handle, and the result
     * arrives in onConnectionStateChange.
     */
    public final synchronized boolean connect()
    {
        boolean isConnecting = false;
        AdbLog.trace(new Object[] {
            mCurrentDevice
        });
        if (!BluetoothUtil.isLeSupported())
        {
            AdbAssert.shouldNeverReachHere();
        } else
        {
            mBluetoothGatt = mCurrentDevice.mBluetoothDevice.connectGatt(App.getInstance(), false, mBluetoothGattCallback);
            if (mBluetoothGatt != null)
            {
                isConnecting = true;
            }
        }
        return isConnecting;
    }

    /**
     * Unregisters the bond receiver, logging the exception when it was not registered, then drops
     * and closes the GATT link if one is open.
     */
    public final synchronized void disconnect()
    {
        AdbLog.trace();
        if (!BluetoothUtil.isLeSupported())
        {
            AdbAssert.shouldNeverReachHere();
        } else
        {
            try
            {
                AdbLog.trace();
                try
                {
                    App.getInstance().unregisterReceiver(mBondStateReceiver);
                }
                catch (Exception exception)
                {
                    AdbLog.trace(new Object[] {
                        exception.getMessage()
                    });
                }
            }
            catch (Exception exception)
            {
                exception.toString();
                AdbAssert.shouldNeverReachHere();
            }
            // After close the handle cannot be reused, so it is set to null and a new command must
            // connect again.
            if (mBluetoothGatt != null)
            {
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
                mBluetoothGatt = null;
            }
        }
    }

    /**
     * If the write is queued, the result arrives later through onCharacteristicWrite; if it cannot
     * be started, the state moves straight to IdleState through updateStatus, and no failure is
     * reported here.
     */
    public final void writePowerOffCommand(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
    {
        AdbLog.trace(new Object[] {
            gatt, characteristic
        });
        characteristic.setValue(new byte[] {

        });
        if (!gatt.writeCharacteristic(characteristic))
        {
            AdbAssert.shouldNeverReachHere();
            getBluetoothState().updateStatus(new IdleState(this));
        }
    }

    /**
     * Unlike writePowerOffCommand, it leaves failure handling to the caller and returns whether
     * the write was started.
     */
    public static boolean writePairingCommand(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
    {
        AdbLog.trace(new Object[] {
            gatt, characteristic
        });
        characteristic.setValue(new byte[] {

        });
        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * The delay depends on the state current when the timer starts; in actCommand that is after
     * updateStatus. For example, SendLocation with TransferringLocationInfoState gets 10000 ms,
     * and power or pairing commands get 30000 ms.
     */
    private void startCommandTimeout()
    {
        Handler handler = mHandler;
        Runnable runnable = mCommandTimeOutRunnable;
        long delayMillis;
        if (mCurrentBluetoothState instanceof TransferringLocationInfoState)
        {
            delayMillis = 10000L;
        } else
        {
            delayMillis = 30000L;
        }
        handler.postDelayed(runnable, delayMillis);
    }

    public final void stopCommandTimeout()
    {
        mHandler.removeCallbacks(mCommandTimeOutRunnable);
    }

    /**
     * Called by destroy and notifyCallback; removing a runnable that is not queued has no effect.
     */
    private void stopPairingCommandTimeout()
    {
        mHandler.removeCallbacks(mPairingCommandTimeOutRunnable);
    }
}
