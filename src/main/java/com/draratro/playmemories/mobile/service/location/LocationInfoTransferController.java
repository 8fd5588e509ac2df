/*
 * Runs the location-info transfer. It scans over Bluetooth LE for the configured camera, and when
 * the camera's address appears in a scan result it stops scanning, connects and sends location,
 * then scans again once the command succeeds. Scanning runs only while Bluetooth and location are
 * enabled and a camera is configured. A system receiver re-checks these conditions on every
 * provider or adapter change; otherwise the reason is published as a status through the owning
 * service. mIsScanning and mTargetDevice, guarded by mLockObject, keep a scan from starting while
 * one runs or while a command targets a device.
 */
package com.draratro.playmemories.mobile.service.location;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice;
import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.EnumBleFunction;
import com.draratro.playmemories.mobile.bluetooth.PairingHistoryUtil;
import com.draratro.playmemories.mobile.bluetooth.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.bluetooth.control.BluetoothLowPowerScanUtil;
import com.draratro.playmemories.mobile.bluetooth.control.IBluetoothCommandCallback;
import com.draratro.playmemories.mobile.bluetooth.control.IBluetoothScanUtilCallback;
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.LocationInfoTransferUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.location.LocationUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class LocationInfoTransferController
{
    /**
     * Set by startScan and cleared by stopScan; startScan does nothing while it is true.
     */
    public boolean mIsScanning;
    LocationInfoTransferService mService;
    /**
     * The settings flags are first read in the constructor and then kept current from the system
     * broadcasts.
     */
    public boolean mIsBluetoothEnabled;
    public boolean mIsLocationEnabled;
    /** Set by the service when it is destroyed; no scan starts after that. */
    public boolean mIsDestroyed;
    private AbstractBluetoothScanUtil mAbstractBluetoothScanUtil;
    private BluetoothCommandUtil mBluetoothCommandUtil;
    /**
     * Non-null while a SendLocation command is outstanding; startScan and findTargetDevice both
     * refuse new work while it is set.
     */
    private BluetoothLeDevice mTargetDevice;
    private final Object mLockObject = new Object();

    public LocationInfoTransferController(LocationInfoTransferService service) {
        AdbLog.trace(new Object []{service});
        mService = service;
        mAbstractBluetoothScanUtil = new BluetoothLowPowerScanUtil();
        mBluetoothCommandUtil = new BluetoothCommandUtil();

        // Publishing the started status before the settings check lets a disabled-settings status
        // from startScanIfPossible replace it.
        mService.updateStatus("extra_service_started");

        mIsBluetoothEnabled = BluetoothUtil.isBleEnabled();
        mIsLocationEnabled = LocationUtil.isLocationEnabled(mService);
        startScanIfPossible();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.location.PROVIDERS_CHANGED");
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        mService.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Counts read timeouts in onFailure and is reset as soon as it exceeds zero.
     */
    int mTimeOutCounter = 0;
    private IBluetoothScanUtilCallback mScanCallback = new IBluetoothScanUtilCallback()
    {
        @Override
        public final void onDeviceListUpdated(ArrayList<BluetoothLeDevice> deviceList)
        {
            AdbLog.trace(new Object []{deviceList});

            // The credential check runs on every scan result, so a camera whose credential is gone
            // is dropped before matching. The stop-and-publish branch below then sends
            // extra_pairng_again.
            checkPairingStatus();

            if (!LocationInfoTransferUtil.isCameraConfigured()) {
                stopScan();
                stopCommand();
                broadcastFunctionDisabledIntent();
                return;
            }
            findTargetDevice(deviceList);
        }

        @Override
        public final void onBluetoothDisabled()
        {
            AdbLog.trace();
        }
    };

    private IBluetoothCommandCallback mCommandCallback = new IBluetoothCommandCallback()
    {
        @Override
        public final void onSuccess(EnumBluetoothCommand command)
        {
            AdbLog.trace(new Object []{command});
            // stopCommand clears mTargetDevice, which startScan requires to be null, so it must
            // come first.
            stopCommand();
            startScan();
        }

        @Override
        public final void onFailure(EnumBluetoothCommand command, EnumBluetoothCommandError error)
        {
            AdbLog.trace(new Object []{command, error});
            stopCommand();
            // For example, on a ReadTimeOut the counter goes from 0 to 1, passes the check and
            // returns to 0. The configured camera and pairing history are then cleared,
            // extra_pairng_again is published and no new scan starts. Other errors go straight
            // back to scanning.
            if (error == EnumBluetoothCommandError.ReadTimeOut) {
                AdbLog.debug(null);
                mTimeOutCounter += 1;
                if (mTimeOutCounter > 0) {
                    mTimeOutCounter = 0;
                    LocationInfoTransferUtil.clearConfiguredCamera();
                    PairingHistoryUtil.updateHistory();
                    mService.updateStatus("extra_pairng_again");
                    return;
                }
            }
            startScan();
        }

        @Override
        public final void onSuccess(EnumBluetoothCommand command, ReceivedBleCameraInfo info)
        {
            // Only the Wi-Fi info command answers with camera info; this controller sends location.
        }
    };

    final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if ("android.location.PROVIDERS_CHANGED".equals(intent.getAction())) {
                mIsLocationEnabled = LocationUtil.isLocationEnabled(mService);
            }
            if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                boolean isBluetoothEnabled = false;
                // A missing state extra yields Integer.MIN_VALUE, and any state other than
                // STATE_ON, including the turning-on state, counts as disabled.
                if (BluetoothAdapter.STATE_ON == intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE)) {
                    isBluetoothEnabled = true;
                }
                mIsBluetoothEnabled = isBluetoothEnabled;
            }
            // Every provider or adapter change re-checks the conditions, then either starts a scan
            // or publishes why it cannot.
            startScanIfPossible();
        }
    };


    public final void destroy()
    {
        AdbLog.trace();
        // stopScan clears mIsScanning and destroys the scan utility; stopCommand releases the
        // command utility only when a device is targeted.
        stopScan();
        stopCommand();

        // Unregister broadcast receiver.
        mService.updateStatus("extra_service_stopped");
        // updateStatus accepts extra_service_stopped even after extra_pairng_again, so the stopped
        // state is published before the receiver is removed.
        mService.unregisterReceiver(mBroadcastReceiver);
    }


    private void startScan()
    {
        synchronized (mLockObject) {
            AdbLog.trace();
            if (!mIsScanning) {
                // A targeted device means a command is using the camera, so no scan starts until
                // stopCommand clears it.
                boolean isCameraConnected = (mTargetDevice != null);
                if (!isCameraConnected) {

                    mIsScanning = true;
                    mService.updateStatus("extra_searching");
                    mAbstractBluetoothScanUtil.startScan(EnumBleFunction.LocationInfoTransfer, mScanCallback);
                }
            }
        }
    }

    final void stopScan()
    {
        synchronized (mLockObject) {
            AdbLog.trace();
            mIsScanning = false;
            // mIsScanning is cleared even when no scan was running, so the next startScan goes
            // ahead.
            mAbstractBluetoothScanUtil.destroy();
        }
    }

    final void stopCommand()
    {
        synchronized (mLockObject) {
            AdbLog.trace();
            // The null check means the command utility is destroyed only once per targeted device.
            if (mTargetDevice != null) {
                mTargetDevice = null;
                mBluetoothCommandUtil.destroy();
            }
        }
    }

    final synchronized void findTargetDevice(ArrayList<BluetoothLeDevice> list)
    {
        String address;
        AdbLog.trace(new Object []{list});
        // This runs only when nothing is targeted and a configured address exists. The first list
        // entry whose address matches, ignoring case, becomes the target.
        if (mTargetDevice == null
            && !TextUtils.isEmpty(address = LocationInfoTransferUtil.getConfiguredCameraAddress())) {

            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                BluetoothLeDevice device = (BluetoothLeDevice)iterator.next();
                if (address.equalsIgnoreCase(device.mBluetoothDevice.getAddress())) {
                    // Scanning stops before connecting, so the scan and the command never run
                    // together.
                    stopScan();
                    synchronized (mLockObject) {
                        AdbLog.trace(new Object [] { device });
                        // This re-check under the lock skips the command if another thread
                        // targeted a device between the outer check and this point.
                        if (mTargetDevice == null) {
                            mTargetDevice = device;
                            mService.updateStatus("extra_sending_location_info");
                            // The command is handed over before connecting, which also starts its timeout.
                            mBluetoothCommandUtil.actCommand(mTargetDevice, EnumBluetoothCommand.SendLocation, mCommandCallback);
                            mBluetoothCommandUtil.connectToCamera(mTargetDevice);
                        }
                    }
                    break;
                }
            }
        }
    }

    private void broadcastFunctionDisabledIntent()
    {
        // The checks run in priority order: a missing camera first, then both settings off, then
        // each setting alone. For example, location off with Bluetooth on gives
        // extra_location_not_available; an empty code means every condition holds.
        String errorCode = "";
        if (!LocationInfoTransferUtil.isCameraConfigured()) {
            errorCode = "extra_pairng_again";
        }
        else if (!mIsLocationEnabled && !mIsBluetoothEnabled) {
            errorCode = "extra_location_and_bluetooth_not_available";
        }
        else if (!mIsLocationEnabled) {
            errorCode = "extra_location_not_available";
        }
        else if (!mIsBluetoothEnabled) {
            errorCode = "extra_bluetooth_not_available";
        }

        if (TextUtils.isEmpty(errorCode)) {
            AdbAssert.shouldNeverReachHere();
        }
        else {
            mService.updateStatus(errorCode);
        }
    }

    public final void startScanIfPossible()
    {
        // This method is called from the constructor, the settings receiver and the service's
        // isRunning; a destroyed controller ignores all of them.
        if (mIsDestroyed) {
            return;
        }
        // The pairing check comes first, so a camera whose credential is gone fails the configured
        // test below.
        checkPairingStatus();

        // Check settings.
        if (mIsLocationEnabled
            && mIsBluetoothEnabled
            && LocationInfoTransferUtil.isCameraConfigured()) {
            startScan();
            return;
        }
        // Any missing condition stops the scan and any command, then publishes the specific
        // reason.
        stopScan();
        stopCommand();
        broadcastFunctionDisabledIntent();
    }

    final void checkPairingStatus()
    {
        // While Bluetooth is enabled, a configured camera whose credential is not available is
        // unconfigured and the pairing history is refreshed.
        if (mIsBluetoothEnabled && LocationInfoTransferUtil.isCameraConfigured()
            && !LocationInfoTransferUtil.isConfiguredCameraCredentialAvailable()) {
            LocationInfoTransferUtil.clearConfiguredCamera();
            PairingHistoryUtil.updateHistory();
        }
    }
}
