/*
 * Runs one Bluetooth LE command at a time against a camera (power on, power off, pairing, location
 * sending or Wi-Fi info retrieval) by handing each step to a replaceable state object. A caller
 * starts a command through actCommand, which records the device and callback and asks the
 * IdleState to move to the command's first state. That state then calls back into the helpers
 * here: connectToCamera, the notify-enable methods, the characteristic reads and the command
 * writes. Platform GATT events go to whichever state is current, some of them through
 * GUIUtil.runOnUiThread first. A command ends in notifyCallback, which cancels timers, records
 * power-command analytics, reports once to the callback and calls destroy to return to IdleState
 * and release the connection.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice;
import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.bluetooth.control.IBluetoothCommandCallback;
import com.draratro.playmemories.mobile.bluetooth.control.state.AbstractBluetoothState;
import com.draratro.playmemories.mobile.bluetooth.control.state.GettingWifiInfoState;
import com.draratro.playmemories.mobile.bluetooth.control.state.GotWifiInfoState;
import com.draratro.playmemories.mobile.bluetooth.control.state.IdleState;
import com.draratro.playmemories.mobile.bluetooth.control.state.PairedState;
import com.draratro.playmemories.mobile.bluetooth.control.state.PairingState;
import com.draratro.playmemories.mobile.bluetooth.control.state.PairingStateForNougat;
import com.draratro.playmemories.mobile.bluetooth.control.state.TransferredLocationInfoState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TransferringLocationInfoState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TurnedOffState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TurnedOnState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TurningOffState;
import com.draratro.playmemories.mobile.bluetooth.control.state.TurningOnState;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.SingleBleCommandManager;
import com.draratro.playmemories.mobile.bluetooth.workaround.ISomcBondingErrorAvoiderCallback;
import com.draratro.playmemories.mobile.bluetooth.workaround.SomcBondingErrorAvoider;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.location.LocationReceiverManager;

import java.util.UUID;

public class BluetoothCommandUtil
{
    /**
     * Created only on the BuildImage.isSony() path of connectToCamera, and destroyed and cleared
     * by destroy.
     */
    public SomcBondingErrorAvoider mAvoider;

    /**
     * Device of the command in progress. It is set by initVariables and connectToCamera and
     * cleared by destroy. While it is null, the bond receiver ignores every broadcast.
     */
    public BluetoothLeDevice mCurrentDevice;

    /**
     * Captured by initVariables and read by stopTimeout for analytics. destroy does not clear it,
     * so it keeps the last device's name between commands.
     */
    public String mCurrentDeviceName;

    /**
     * Set by connect. It is closed and nulled by the disconnected callback, or by destroy when no
     * connection was ever reported.
     */
    public BluetoothGatt mBluetoothGatt;

    /**
     * Receives the command's result from notifyCallback. destroy nulls it right after, so a second
     * notifyCallback for the same command reports nothing.
     */
    public IBluetoothCommandCallback mCallback;

    /**
     * Reset by initVariables and set only when the GATT callback reports the connected state.
     * destroy reads it to choose between disconnect() and closing the GATT directly.
     */
    public boolean mIsConnected;

    /**
     * Monitor for mCurrentBluetoothState, also held by the three-argument actCommand and both
     * notifyCallback overloads. connect and disconnect synchronize on the instance instead.
     */
    public final Object mLockObject = new Object();

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the
     * constructing thread, and the command timeouts run on that thread.
     */
    public Handler mHandler;

    /**
     * Starts as IdleState. The timeout runnables, startCommandTimeout, writeLocationCommand and
     * LocationInfoCallback read this field directly rather than through getBluetoothState.
     */
    public AbstractBluetoothState mCurrentBluetoothState;

    public LocationReceiverManager mLocationReceiverManager;

    /**
     * Registered by registerBondingStateObserver, and unregistered by disconnect, or by destroy
     * when not connected.
     */
    public BroadcastReceiver mBondStateReceiver;

    /**
     * Handed to connectGatt in connect. Each event is routed to the state current at delivery
     * time, not the state that opened the connection.
     */
    public final BluetoothGattCallback mBluetoothGattCallback;

    /**
     * The constructor must run on a thread that has a Looper, because new Handler() throws
     * otherwise. The object starts idle with no device, callback or GATT.
     */
    public BluetoothCommandUtil()
    {
        mHandler = new Handler();
        mCurrentBluetoothState = new IdleState(this);

        mBondStateReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(final Context context, final Intent intent)
            {
                GooglePlayServicesSettingUtil.trace(new Object[] { context, intent});
                if (intent == null)
                {
                    return;
                }
                // The extra key is the platform's BluetoothDevice.EXTRA_DEVICE, naming the device
                // whose bond state changed.
                final BluetoothDevice bluetoothDevice = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                // With no command in progress there is no device to match against, so the
                // broadcast is dropped.
                if (mCurrentDevice == null)
                {
                    return;
                }
                final String mMacAddress = mCurrentDevice.getMacAddress();
                if (TextUtils.isEmpty(mMacAddress))
                {
                    return;
                }
                // Addresses are compared without regard to case, and only a match with the current
                // device reaches the state's onBondingStateChanged.
                if (mMacAddress.equalsIgnoreCase(bluetoothDevice.getAddress()))
                {
                    getBluetoothState().onBondingStateChanged(intent);
                }
            }
        };

        GooglePlayServicesSettingUtil.trace();
        // Construction goes on even without LE support. connect and disconnect then refuse to act.
        if (!BluetoothUtil.isLeSupported())
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("BT is not compatible");
        }
        mBluetoothGattCallback = new BluetoothGattCallback()
        {
            // Change notifications are forwarded on the thread that delivers GATT callbacks,
            // without posting to the UI thread.
            @Override
            public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic)
            {
                super.onCharacteristicChanged(gatt, characteristic);
                GooglePlayServicesSettingUtil.trace(new Object[] { gatt, characteristic });
                getBluetoothState().onCharacteristicChanged(gatt, characteristic);
            }

            @Override
            public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status)
            {
                super.onCharacteristicRead(gatt, characteristic, status);
                GooglePlayServicesSettingUtil.trace(new Object[] { gatt, characteristic, status });
                // Read results are forwarded directly on the callback thread, with the raw status,
                // for the state to check.
                getBluetoothState().onCharacteristicRead(gatt, characteristic, status);
            }

            @Override
            public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status)
            {
                super.onCharacteristicWrite(gatt, characteristic, status);
                GooglePlayServicesSettingUtil.trace(new Object[] { gatt, characteristic, status });
                // Unlike reads and notifications, the write result reaches the state only after it
                // is posted through GUIUtil.runOnUiThread.
                GUIUtil.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            getBluetoothState().onCharacteristicWrite(gatt, characteristic, status);
                        }
                    });
            }

            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState)
            {
                // The guard runs before the super call and before posting, so a null gatt never
                // reaches a state.
                if (gatt == null)
                {
                    GooglePlayServicesSettingUtil.isLoggable("onConnectionStateChange", AdbLog.Level.WARN);
                    return;
                }
                super.onConnectionStateChange(gatt, status, newState);
                GooglePlayServicesSettingUtil.trace(new Object[] { gatt, status, newState });
                GUIUtil.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // 133 is the generic GATT error reported when the connection fails
                            if (status == 133)
                            {
                                getBluetoothState().onConnectionError(gatt);
                                return;
                            }
                            // 2 is BluetoothProfile.STATE_CONNECTED. The flag is set before the
                            // state is told, so a destroy triggered inside onConnected already
                            // sees the connection and calls disconnect().
                            if (newState == 2)
                            {
                                mIsConnected = true;
                                getBluetoothState().onConnected(gatt);
                                return;
                            }
                            // 0 is BluetoothProfile.STATE_DISCONNECTED. The state is told first,
                            // then the GATT is closed. The finally block nulls the field even when
                            // close throws. Connecting and disconnecting values fall through with
                            // no action.
                            if (newState == 0)
                            {
                                getBluetoothState().onDisonnected(gatt);
                                try
                                {
                                    gatt.close();
                                }
                                catch (NullPointerException e)
                                {
                                    GooglePlayServicesSettingUtil.shouldNeverReachHere(e);
                                }
                                finally
                                {
                                    mBluetoothGatt = null;
                                }
                            }
                        }
                    });
            }

            @Override
            public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status)
            {
                super.onDescriptorWrite(gatt, descriptor, status);
                // Completes the CCCD writes queued by the enable-notify methods. It is forwarded
                // directly on the callback thread.
                getBluetoothState().onDescriptorWrite(gatt, descriptor, status);
            }

            @Override
            public void onMtuChanged(final BluetoothGatt gatt, final int mtu, final int status)
            {
                super.onMtuChanged(gatt, mtu, status);
                GooglePlayServicesSettingUtil.trace(new Object[] { gatt, mtu, status });
                // Only the status reaches the state; the negotiated MTU value is not passed on.
                getBluetoothState().onMtuChanged(gatt, status);
            }

            @Override
            public void onServicesDiscovered(final BluetoothGatt gatt, final int status)
            {
                super.onServicesDiscovered(gatt, status);
                GooglePlayServicesSettingUtil.trace(new Object[] { gatt, status });
                getBluetoothState().onServicesDiscovered(gatt);
            }
        };
    }

    /**
     * Overload that takes the manager needed for Wi-Fi info. Each null argument, or a state other
     * than IdleState, is flagged and returns before any field changes. Unlike the three-argument
     * overload it does not take mLockObject. Ordinal 5 leads to GettingWifiInfoState; 1, 2 and 3
     * lead to power on, power off and pairing. Anything else, including 4, takes the default
     * branch.
     */
    public void actCommand(final BluetoothLeDevice bluetoothLeDevice, final EnumBluetoothCommand enumBluetoothCommand, final IBluetoothCommandCallback bluetoothCommandCallback, final SingleBleCommandManager singleBleCommandManager)
    {
        GooglePlayServicesSettingUtil.trace("actCommand is called");
        if (bluetoothLeDevice == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("device == null");
            return;
        }
        if (enumBluetoothCommand == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("command == null");
            return;
        }
        if (singleBleCommandManager == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("manager == null");
            return;
        }
        if (bluetoothCommandCallback == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("callback == null");
            return;
        }
        if (!(getBluetoothState() instanceof IdleState))
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("command is on-going");
            return;
        }
        // Device and callback must be recorded before the state changes, because the new state
        // calls back into this object.
        initVariables(bluetoothLeDevice, bluetoothCommandCallback);
        final int ordinal = enumBluetoothCommand.ordinal();
        if (ordinal != 5)
        {
            switch (ordinal)
            {
                default:
                {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("invalid command");
                    // destroy undoes initVariables and returns to IdleState. The callback is never
                    // notified of the rejected command.
                    destroy();
                    return;
                }
                case 1:
                {
                    GooglePlayServicesSettingUtil.trace("command = PowerOn for single");
                    getBluetoothState().updateStatus(new TurningOnState(this));
                    break;
                }
                case 2:
                {
                    GooglePlayServicesSettingUtil.trace("command = PowerOff for single");
                    getBluetoothState().updateStatus(new TurningOffState(this));
                    break;
                }
                case 3:
                {
                    GooglePlayServicesSettingUtil.trace("command = Pairing");
                    boolean isNougat = false;
                    // Only API level 24 exactly (Android 7.0) gets PairingStateForNougat. API 25
                    // and every other level use PairingState.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N)
                    {
                        isNougat = true;
                    }
                    if (isNougat)
                    {
                        getBluetoothState().updateStatus(new PairingStateForNougat(this));
                    }
                    else
                    {
                        getBluetoothState().updateStatus(new PairingState(this));
                    }
                }
                break;
            }
        }
        else
        {
            GooglePlayServicesSettingUtil.trace("command = GetWifiInfo");
            // The holder is built from the manager and passed to the state. notifyCallback later
            // hands it to onSuccess.
            final ReceivedBleCameraInfo wifiParams = new ReceivedBleCameraInfo(singleBleCommandManager);
            getBluetoothState().updateStatus(new GettingWifiInfoState(this, wifiParams));
        }
    }

    /**
     * Requires mCurrentDevice to be set. The false argument asks for a direct connection, not a
     * background autoConnect. A true return only means a GATT object was obtained; the outcome
     * arrives later through onConnectionStateChange.
     */
    public synchronized boolean connect()
    {
        GooglePlayServicesSettingUtil.trace(this.mCurrentDevice);
        if (!BluetoothUtil.isLeSupported())
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("BT is not compatible");
            return false;
        }
        mBluetoothGatt = this.mCurrentDevice.mBluetoothDevice.connectGatt(App.mInstance, false, mBluetoothGattCallback);

        return mBluetoothGatt != null;
    }

    /**
     * Stores the device, then takes one of three paths, and each path that returns true starts the
     * command timeout. When BuildImage.isSony() holds, the avoider is created with a
     * BluetoothCommandUtil$6 callback and connect is not called here. When the state is
     * PairingStateForNougat, it also returns without connecting. Otherwise connect runs, and when
     * it returns false no timeout is started and false is returned.
     */
    public boolean connectToCamera(final BluetoothLeDevice mCurrentDevice)
    {
        if (mCurrentDevice == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mCurrentDevice == null");
            return false;
        }
        this.mCurrentDevice = mCurrentDevice;
        if (BuildImage.isSony())
        {
            mAvoider = new SomcBondingErrorAvoider(mCurrentDevice, new BluetoothCommandUtil$6(this));
            startCommandTimeout();
            return true;
        }
        if (getBluetoothState() instanceof PairingStateForNougat)
        {
            startCommandTimeout();
            return true;
        }
        final boolean connect = this.connect();
        if (connect)
        {
            startCommandTimeout();
        }
        return connect;
    }

    /**
     * Returns the object to idle from any point. It cancels all three timeouts, so no timeout can
     * fire for a finished command, and sets IdleState directly rather than through updateStatus.
     * It then releases the connection, clears the device and callback, and stops the avoider and
     * location receiver.
     */
    public void destroy()
    {
        GooglePlayServicesSettingUtil.trace();
        stopCommandTimeout();
        stopReadCommandTimeout();
        mHandler.removeCallbacks(mPairingCommandTimeOutRunnable);
        setBluetoothState(new IdleState(this));
        // When connected, disconnect() only asks the GATT to disconnect. The close and the nulling
        // of mBluetoothGatt happen later in the disconnected callback.
        if (mIsConnected)
        {
            disconnect();
        }
        else
        {
            // A command that ends before connecting gives up its pending connection and the bond receiver
            unregisterBondingStateObserver();
            if (mBluetoothGatt != null)
            {
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
                mBluetoothGatt = null;
            }
        }

        mCallback = null;
        this.mCurrentDevice = null;
        if (mAvoider != null)
        {
            mAvoider.destroy();
            mAvoider = null;
        }
        this.stopLocationReceiverManager();
    }

    /**
     * Unregisters the bond receiver first, so it does not depend on a GATT being present. A
     * missing GATT is flagged and ends the call. The GATT object is not closed here.
     */
    public synchronized void disconnect()
    {
        GooglePlayServicesSettingUtil.trace();
        if (!BluetoothUtil.isLeSupported())
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("BT is not compatible");
            return;
        }
        try
        {
            this.unregisterBondingStateObserver();
        }
        catch (Exception e)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere(e.toString());
        }
        if (mBluetoothGatt == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mBluetoothGatt == null");
            return;
        }
        try
        {
            mBluetoothGatt.disconnect();
        }
        catch (NullPointerException e)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere(e);
        }
    }

    /**
     * Notifications need two steps: enabling them locally, then writing ENABLE_NOTIFICATION_VALUE
     * to the characteristic's Client Characteristic Configuration descriptor (0x2902) so the
     * camera starts sending. True only means the descriptor write was queued; the result comes
     * through onDescriptorWrite. A missing characteristic or descriptor, or a failed local enable,
     * returns false.
     */
    public boolean enableNotifyForGettingWifiInfo(final BluetoothGatt bluetoothGatt)
    {
        final BluetoothGattCharacteristic cameraWifiStatusNotifyCharacteristics = BluetoothUtil.getCameraWifiStatusNotifyCharacteristics(bluetoothGatt);
        if (cameraWifiStatusNotifyCharacteristics == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("characteristics == null");
            return false;
        }
        final boolean characteristicNotification = bluetoothGatt.setCharacteristicNotification(cameraWifiStatusNotifyCharacteristics, true);
        GooglePlayServicesSettingUtil.trace("isSucceeded = " + characteristicNotification);
        if (!characteristicNotification)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("setCharacteristicNotification is failed");
            return false;
        }
        final BluetoothGattDescriptor descriptor = cameraWifiStatusNotifyCharacteristics.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("descriptor == null");
            return false;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return bluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * Same two-step enable for the location characteristic. The failure cases return false without
     * the step-by-step flags the Wi-Fi variant raises.
     */
    public boolean enableNotifyForLocationInfoTransfer(final BluetoothGatt bluetoothGatt)
    {
        final BluetoothGattCharacteristic cameraLocationNotifyCharacteristic = BluetoothUtil.getCameraLocationNotifyCharacteristic(bluetoothGatt);
        if (cameraLocationNotifyCharacteristic == null || !bluetoothGatt.setCharacteristicNotification(cameraLocationNotifyCharacteristic, true))
        {
            return false;
        }
        final BluetoothGattDescriptor descriptor = cameraLocationNotifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (GooglePlayServicesSettingUtil.isNull(descriptor, "descriptor"))
        {
            return false;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return bluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * Locked read of the current state, paired with setBluetoothState.
     */
    public AbstractBluetoothState getBluetoothState()
    {
        synchronized (mLockObject)
        {
            return mCurrentBluetoothState;
        }
    }

    /**
     * Each null argument is flagged and returns before any field changes. Otherwise it clears
     * mIsConnected and records the device, its name and the callback for the new command.
     */
    public final void initVariables(final BluetoothLeDevice mCurrentDevice, final IBluetoothCommandCallback mCallback)
    {
        GooglePlayServicesSettingUtil.trace("initVariables is called");
        if (mCurrentDevice == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("device == null");
            return;
        }
        if (mCallback == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("callback == null");
            return;
        }
        this.mIsConnected = false;
        this.mCurrentDevice = mCurrentDevice;
        this.mCurrentDeviceName = mCurrentDevice.getName();
        this.mCallback = mCallback;
    }

    /**
     * True for any state other than IdleState, including the completed states such as
     * TurnedOnState.
     */
    public boolean isCommandUnderGoing()
    {
        return !(getBluetoothState() instanceof IdleState);
    }

    /**
     * Works out which command ended from the class of the current state, since each command has an
     * in-progress and a finished state. For example, TurnedOnState with isSucceeded true gives
     * PowerOn: BtTotalNumberOfPowerOnSucceeded is counted, onSuccess(PowerOn) is called, then
     * destroy. An unknown state is flagged but still reported as None. The whole sequence runs
     * under mLockObject, which is reentrant, so the nested state access and destroy work.
     */
    public void notifyCallback(final boolean isSucceeded, final EnumBluetoothCommandError enumBluetoothCommandError)
    {
        GooglePlayServicesSettingUtil.trace("notifyCallback is called");
        synchronized (mLockObject)
        {
            EnumBluetoothCommand enumBluetoothCommand = EnumBluetoothCommand.None;
            final AbstractBluetoothState bluetoothState = getBluetoothState();
            GooglePlayServicesSettingUtil.trace("current bluetoothState is " + bluetoothState);
            if (bluetoothState instanceof TurningOffState || bluetoothState instanceof TurnedOffState)
            {
                enumBluetoothCommand = EnumBluetoothCommand.PowerOff;
            }
            else if (bluetoothState instanceof TurningOnState || bluetoothState instanceof TurnedOnState)
            {
                enumBluetoothCommand = EnumBluetoothCommand.PowerOn;
            }
            else if (bluetoothState instanceof PairingState || bluetoothState instanceof PairingStateForNougat || bluetoothState instanceof PairedState)
            {
                enumBluetoothCommand = EnumBluetoothCommand.Pairing;
            }
            else if (bluetoothState instanceof TransferringLocationInfoState || bluetoothState instanceof TransferredLocationInfoState)
            {
                enumBluetoothCommand = EnumBluetoothCommand.SendLocation;
            }
            else if (bluetoothState instanceof GettingWifiInfoState || bluetoothState instanceof GotWifiInfoState)
            {
                enumBluetoothCommand = EnumBluetoothCommand.GetWifiInfo;
            }
            else
            {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("Invalid status");
            }
            GooglePlayServicesSettingUtil.trace("command = " + enumBluetoothCommand);
            stopTimeout(enumBluetoothCommand, isSucceeded);
            if (mCallback != null)
            {
                if (isSucceeded)
                {
                    mCallback.onSuccess(enumBluetoothCommand);
                }
                else
                {
                    mCallback.onFailure(enumBluetoothCommand, enumBluetoothCommandError);
                }
            }
            // destroy runs even when no callback was set, so timers and the connection are always
            // released.
            destroy();
        }
    }

    /**
     * Returns false when the camera has no location feature characteristic. Otherwise true only
     * means the read was queued; the value arrives through onCharacteristicRead.
     */
    public boolean readFeatureCharacteristic(final BluetoothGatt bluetoothGatt)
    {
        final BluetoothGattCharacteristic cameraLocationFeatureCharacteristic = BluetoothUtil.getCameraLocationFeatureCharacteristic(bluetoothGatt);
        return cameraLocationFeatureCharacteristic != null && bluetoothGatt.readCharacteristic(cameraLocationFeatureCharacteristic);
    }

    /**
     * Queues a read of the Wi-Fi password characteristic. A null GATT or a missing characteristic
     * is flagged and gives false.
     */
    public boolean readWifiPasswordCharacteristics(final BluetoothGatt bluetoothGatt)
    {
        GooglePlayServicesSettingUtil.trace("readWifiPasswordCharacteristics is called");
        if (bluetoothGatt == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("gatt == null");
            return false;
        }
        final BluetoothGattCharacteristic cameraWifiPasswordCharacteristics = BluetoothUtil.getCameraWifiPasswordCharacteristics(bluetoothGatt);
        if (cameraWifiPasswordCharacteristics == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("wifiPasswordCharacteristics == null");
            return false;
        }
        return bluetoothGatt.readCharacteristic(cameraWifiPasswordCharacteristics);
    }

    /**
     * Same pattern for the SSID characteristic. The read result reaches the state through
     * onCharacteristicRead.
     */
    public boolean readWifiSsidCharacteristics(final BluetoothGatt bluetoothGatt)
    {
        GooglePlayServicesSettingUtil.trace("readWifiSsidCharacteristics is called");
        if (bluetoothGatt == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("gatt == null");
            return false;
        }
        final BluetoothGattCharacteristic cameraWifiSsidCharacteristics = BluetoothUtil.getCameraWifiSsidCharacteristics(bluetoothGatt);
        if (cameraWifiSsidCharacteristics == null)
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("wifiSsidCharacteristics == null");
            return false;
        }
        return bluetoothGatt.readCharacteristic(cameraWifiSsidCharacteristics);
    }

    public void registerBondingStateObserver()
    {
        GooglePlayServicesSettingUtil.trace();
        // The action string is the platform's BluetoothDevice.ACTION_BOND_STATE_CHANGED. The
        // receiver is registered on the application context, App.mInstance.
        final IntentFilter intentFilter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
        App.mInstance.registerReceiver(mBondStateReceiver, intentFilter);
    }

    /**
     * Replaces the state under mLockObject without calling any method on the old or new state.
     */
    public void setBluetoothState(final AbstractBluetoothState mCurrentBluetoothState)
    {
        synchronized (mLockObject)
        {
            this.mCurrentBluetoothState = mCurrentBluetoothState;
        }
    }

    /**
     * Example: in TransferringLocationInfoState the limit is 10000 ms, whatever else holds.
     * Otherwise it is 60000 ms when PowerOnOffActivity is a registered context, and 30000 ms if
     * not. When the timer fires, notifyCallback reports TimeOut.
     */
    public void startCommandTimeout()
    {
        int timeoutMillis = 30000;
        final boolean registeredContext = ContextManager.sInstance.isRegisteredContext(PowerOnOffActivity.class);

        if (mCurrentBluetoothState instanceof TransferringLocationInfoState)
        {
            timeoutMillis = 10000;
        }
        else if (registeredContext)
        {
            timeoutMillis = 60000;
        }
        mHandler.postDelayed(mCommandTimeOutRunnable, timeoutMillis);
    }

    /**
     * Handler.removeCallbacks drops every pending post of this runnable, so one call also cancels
     * repeated starts.
     */
    public void stopCommandTimeout()
    {
        mHandler.removeCallbacks(mCommandTimeOutRunnable);
    }

    /**
     * Stops and drops the location receiver manager when one is present, so repeated calls do
     * nothing.
     */
    public void stopLocationReceiverManager()
    {
        if (mLocationReceiverManager != null)
        {
            mLocationReceiverManager.stop();
            mLocationReceiverManager = null;
        }
    }

    /**
     * Cancels every pending post of the read timeout, the runnable that reports ReadTimeOut.
     */
    public void stopReadCommandTimeout()
    {
        mHandler.removeCallbacks(mReadCommandTimeOutRunnable);
    }

    /**
     * Cancels all three timers, then records analytics for power commands only. Ordinal 1 is the
     * value notifyCallback uses for PowerOn states and 2 for PowerOff. Pairing, location and Wi-Fi
     * commands are not counted.
     */
    public final void stopTimeout(final EnumBluetoothCommand enumBluetoothCommand, final boolean isSucceeded)
    {
        this.stopCommandTimeout();
        this.stopReadCommandTimeout();
        mHandler.removeCallbacks(mPairingCommandTimeOutRunnable);
        GooglePlayServicesSettingUtil.trace(new Object[] { mCurrentDeviceName, enumBluetoothCommand, isSucceeded });
        // Each count is recorded under the camera's model name, then the previous model is restored
        if (isSucceeded)
        {
            // Example: for PowerOn, the current SvrModel is saved and replaced with the model
            // derived from mCurrentDeviceName. BtTotalNumberOfPowerOnSucceeded is incremented
            // under that model, and then the saved model is put back.
            final int ordinal = enumBluetoothCommand.ordinal();
            if (ordinal == 1)
            {
                GooglePlayServicesSettingUtil.trace();
                final String svrModel = Tracker.getInstance().get(EnumVariable.SvrModel);
                TrackerUtility.setSvrNameByBTFriendlyName(this.mCurrentDeviceName);
                Tracker.Holder.sInstance.count(EnumVariable.BtTotalNumberOfPowerOnSucceeded);
                Tracker.Holder.sInstance.set(EnumVariable.SvrModel, svrModel);
            }
            else if (ordinal == 2)
            {
                GooglePlayServicesSettingUtil.trace();
                final String svrModel = Tracker.getInstance().get(EnumVariable.SvrModel);
                TrackerUtility.setSvrNameByBTFriendlyName(this.mCurrentDeviceName);
                Tracker.Holder.sInstance.count(EnumVariable.BtTotalNumberOfPowerOffSucceeded);
                Tracker.Holder.sInstance.set(EnumVariable.SvrModel, svrModel);
            }
        }
        else
        {
            final int ordinal = enumBluetoothCommand.ordinal();
            if (ordinal == 1)
            {
                GooglePlayServicesSettingUtil.trace();
                final String svrModel = Tracker.getInstance().get(EnumVariable.SvrModel);
                TrackerUtility.setSvrNameByBTFriendlyName(this.mCurrentDeviceName);
                Tracker.Holder.sInstance.count(EnumVariable.BtTotalNumberOfPowerOnFailed);
                Tracker.Holder.sInstance.set(EnumVariable.SvrModel, svrModel);
            }
            else if (ordinal == 2)
            {
                GooglePlayServicesSettingUtil.trace();
                final String svrModel = Tracker.getInstance().get(EnumVariable.SvrModel);
                TrackerUtility.setSvrNameByBTFriendlyName(this.mCurrentDeviceName);
                Tracker.Holder.sInstance.count(EnumVariable.BtTotalNumberOfPowerOffFailed);
                Tracker.Holder.sInstance.set(EnumVariable.SvrModel, svrModel);
            }
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
     * Catching it lets disconnect and destroy call this whether or not registration happened.
     */
    public void unregisterBondingStateObserver()
    {
        GooglePlayServicesSettingUtil.trace();
        try
        {
            App.mInstance.unregisterReceiver(mBondStateReceiver);
        }
        catch (Exception e)
        {
            GooglePlayServicesSettingUtil.trace(e.getMessage());
        }
    }

    /**
     * Casts the field to TransferringLocationInfoState, so it must only run in that state or it
     * throws ClassCastException. The state's mShouldSendTimezoneAndDst flag decides whether the
     * payload carries timezone data. If the write cannot be queued, the state is told to go to
     * IdleState.
     */
    public final void writeLocationCommand(final BluetoothGatt bluetoothGatt, final BluetoothGattCharacteristic bluetoothGattCharacteristic, final Location location)
    {
        GooglePlayServicesSettingUtil.trace(new Object[] { bluetoothGatt, bluetoothGattCharacteristic });
        bluetoothGattCharacteristic.setValue(BluetoothUtil.getPayloadFromLocation(location, ((TransferringLocationInfoState)mCurrentBluetoothState).mShouldSendTimezoneAndDst ? EnumCameraInfo.Timezone : EnumCameraInfo.None));
        if (!bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic))
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("writeCharacteristic failed");
            getBluetoothState().updateStatus(new IdleState(this));
        }
    }

    /**
     * The characteristic is written with an empty value, and the write itself is the command. The
     * result reaches the state through onCharacteristicWrite.
     */
    public boolean writePairingCommand(final BluetoothGatt bluetoothGatt, final BluetoothGattCharacteristic bluetoothGattCharacteristic)
    {
        GooglePlayServicesSettingUtil.trace(new Object[] { bluetoothGatt, bluetoothGattCharacteristic });
        bluetoothGattCharacteristic.setValue(new byte[0]);
        return bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
    }

    /**
     * Same empty-value write as writePairingCommand, and it returns whether the write was queued.
     */
    public boolean writePairingCommandWithDisconnect(final BluetoothGatt bluetoothGatt, final BluetoothGattCharacteristic bluetoothGattCharacteristic)
    {
        GooglePlayServicesSettingUtil.trace(new Object[] { bluetoothGatt, bluetoothGattCharacteristic });
        bluetoothGattCharacteristic.setValue(new byte[0]);
        return bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
    }

    /**
     * Empty-value write on the power-off characteristic. If it cannot be queued, the state is told
     * to go to IdleState rather than the caller getting a result.
     */
    public void writePowerOffCommand(final BluetoothGatt bluetoothGatt, final BluetoothGattCharacteristic bluetoothGattCharacteristic)
    {
        GooglePlayServicesSettingUtil.trace(new Object[] { bluetoothGatt, bluetoothGattCharacteristic });
        bluetoothGattCharacteristic.setValue(new byte[0]);
        if (!bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic))
        {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("writeCharacteristic failed");
            getBluetoothState().updateStatus(new IdleState(this));
        }
    }

    /**
     * Acts only while pairing through PairingStateForNougat, moving that state to IdleState; in
     * other states it does nothing. It does not call notifyCallback itself. destroy and
     * stopTimeout remove it.
     */
    public Runnable mPairingCommandTimeOutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            GooglePlayServicesSettingUtil.trace();
            if (mCurrentBluetoothState instanceof PairingStateForNougat)
            {
                mCurrentBluetoothState.updateStatus(new IdleState(BluetoothCommandUtil.this));
            }
        }
    };

    /**
     * Ends the command as a failure with ReadTimeOut by going through notifyCallback.
     */
    public Runnable mReadCommandTimeOutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            GooglePlayServicesSettingUtil.trace();
            notifyCallback(false, EnumBluetoothCommandError.ReadTimeOut);
        }
    };

    /**
     * Posted by startCommandTimeout. It ends the command as a failure with TimeOut, which also
     * runs destroy.
     */
    public Runnable mCommandTimeOutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            GooglePlayServicesSettingUtil.trace();
            notifyCallback(false, EnumBluetoothCommandError.TimeOut);
        }
    };

    /**
     * Chooses the location payload format: None for location only, Timezone to include timezone
     * data.
     */
    public enum EnumCameraInfo
    {
        None,
        Timezone;
    }

    /**
     * Overload used for power, pairing and location commands, serialized by mLockObject. The null
     * and idle checks match the four-argument overload. Ordinal 4 starts location transfer here,
     * while ordinal 5 (Wi-Fi info) is not handled and falls to default.
     */
    public void actCommand(final BluetoothLeDevice bluetoothLeDevice, final EnumBluetoothCommand enumBluetoothCommand, final IBluetoothCommandCallback bluetoothCommandCallback)
    {
        synchronized (mLockObject)
        {
            GooglePlayServicesSettingUtil.trace(new Object[] { bluetoothLeDevice, enumBluetoothCommand, bluetoothCommandCallback });
            // isNotNull is applied to all three arguments together, so any one null rejects the
            // call.
            if (!GooglePlayServicesSettingUtil.isNotNull(bluetoothLeDevice, enumBluetoothCommand, bluetoothCommandCallback))
            {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("invalid argument");
                return;
            }
            if (!(getBluetoothState() instanceof IdleState))
            {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("command is on-going");
                return;
            }
            initVariables(bluetoothLeDevice, bluetoothCommandCallback);
            switch (enumBluetoothCommand.ordinal())
            {
                default:
                {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("invalid command");
                    // As in the other overload, this undoes initVariables without notifying the
                    // callback.
                    destroy();
                    return;
                }
                case 3:
                {
                    GooglePlayServicesSettingUtil.trace("command = Pairing");
                    boolean isNougat = false;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N)
                    {
                        isNougat = true;
                    }
                    if (isNougat)
                    {
                        getBluetoothState().updateStatus(new PairingStateForNougat(this));
                    }
                    else
                    {
                        getBluetoothState().updateStatus(new PairingState(this));
                    }
                    break;
                }
                case 4:
                {
                    GooglePlayServicesSettingUtil.trace("command = SendLocation");
                    getBluetoothState().updateStatus(new TransferringLocationInfoState(this));
                    break;
                }
                case 1:
                {
                    GooglePlayServicesSettingUtil.trace("command = PowerOn for multi");
                    getBluetoothState().updateStatus(new TurningOnState(this));
                    break;
                }
                case 2:
                {
                    GooglePlayServicesSettingUtil.trace("command = PowerOff for multi");
                    getBluetoothState().updateStatus(new TurningOffState(this));
                    break;
                }
            }
        }
    }

    /**
     * The command is always reported as GetWifiInfo, whatever the current state. On success the
     * received camera info goes to the two-argument onSuccess. Power analytics are never counted
     * on this path, because stopTimeout counts only ordinals 1 and 2.
     */
    public void notifyCallback(final boolean isSucceeded, final EnumBluetoothCommandError enumBluetoothCommandError, final ReceivedBleCameraInfo receivedBleCameraInfo)
    {
        GooglePlayServicesSettingUtil.trace("notifyCallback for Wi-Fi handover is called");
        synchronized (mLockObject)
        {
            final EnumBluetoothCommand getWifiInfo = EnumBluetoothCommand.GetWifiInfo;
            GooglePlayServicesSettingUtil.trace("command = " + getWifiInfo);
            stopTimeout(getWifiInfo, isSucceeded);
            if (mCallback != null)
            {
                if (isSucceeded)
                {
                    mCallback.onSuccess(getWifiInfo, receivedBleCameraInfo);
                }
                else
                {
                    mCallback.onFailure(getWifiInfo, enumBluetoothCommandError);
                }
            }
            destroy();
        }
    }
}
