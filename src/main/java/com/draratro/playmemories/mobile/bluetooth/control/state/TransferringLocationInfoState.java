/*
 * Runs a location-info transfer to the camera over GATT as a chain of callbacks. The chain is:
 * connect under a read timeout, request the MTU, discover services, read the feature
 * characteristic, enable notifications, and then start a LocationReceiverManager with a
 * LocationInfoCallback bound to this connection. A failure at any step moves to IdleState, which
 * this class turns into a disconnect plus CommandFailure. A disconnect, or a notification that
 * location transfer is disabled, passes through TransferredLocationInfoState instead, so the
 * following Idle step reports success. Write results are counted so the transfer stops after
 * repeated failures, and the writing flag is guarded by this state's own lock.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.ITrack;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.LocationInfoCallback;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.location.LocationReceiverManager;

public class TransferringLocationInfoState extends AbstractBluetoothState {
    /**
     * Guards only mIsWritingLocationInfo; it is separate from the BluetoothCommandUtil lock that
     * updateStatus holds.
     */
    public Object mLockObject = new Object();
    /**
     * Consecutive failed writes: any successful write resets it, and the third failure in a row
     * ends the transfer.
     */
    public int mWriteFailCount = 0;
    /**
     * This class only ever clears it; the public setter lets other code mark a write as in
     * progress.
     */
    public boolean mIsWritingLocationInfo;
    /**
     * Set when the feature read carries the sync-time bit; this class never clears it.
     */
    public boolean mShouldSendTimezoneAndDst;

    public TransferringLocationInfoState(BluetoothCommandUtil inBluetoothCommandUtil) {
        super(inBluetoothCommandUtil);
        // The transfer starts with no write pending.
        setWritingLocationInfo(false);
        String deviceName = inBluetoothCommandUtil.mCurrentDevice.getName();
        GooglePlayServicesSettingUtil.trace();
        // Count the transfer start under the camera's model, then restore the previous model
        ITrack tracker = Tracker.getInstance();
        String previousSvrModel = ((Tracker) tracker).get(EnumVariable.SvrModel);
        TrackerUtility.setSvrNameByBTFriendlyName(deviceName);
        Tracker.Holder.sInstance.count(EnumVariable.BtTotalNumberOfLocationInfoTransferStarted);
        Tracker.Holder.sInstance.set(EnumVariable.SvrModel, previousSvrModel);
    }

    public boolean isWritingLocationInfo() {
        boolean flag;
        // Read under mLockObject, so a value set from another thread is seen.
        synchronized (mLockObject) {
            flag = mIsWritingLocationInfo;
        }
        return flag;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt inGatt, BluetoothGattCharacteristic inCharacteristic) {
        GooglePlayServicesSettingUtil.trace(inGatt, inCharacteristic);

        // When the notification says location transfer is disabled, the session ends through
        // TransferredLocationInfoState, so the following Idle step reports success; other
        // notifications are ignored.
        boolean isLocationTransferDisabled = BluetoothUtil.isLocationTransferDisabled(inCharacteristic);
        if (isLocationTransferDisabled) {
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new TransferredLocationInfoState(mBluetoothCommandUtil));
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt inGatt, BluetoothGattCharacteristic inCharacteristic, int inStatus) {
        GooglePlayServicesSettingUtil.trace(new Object[] { inGatt, inCharacteristic, inStatus });
        // Status 257 is treated as a failed read and ends the transfer; any other status goes on
        // to parse the value.
        if (257 == inStatus) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("characteristic read failed");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
            return;
        }

        boolean isRequestingSyncTime = false;
        if (inCharacteristic != null) {
            byte[] bytes = inCharacteristic.getValue();
            // A null characteristic, a null value or fewer than five bytes leave the flag false.
            if (bytes != null && bytes.length >= 5) {
                // Mask 2 on the fifth byte: bytes[4] = 0x03 gives 3 & 2 = 2, so sync is requested;
                // 0x01 gives 0, so it is not.
                isRequestingSyncTime = (bytes[4] & 2) == 2;
            }
        }

        if (isRequestingSyncTime) {
            mShouldSendTimezoneAndDst = true;
        }

        // Notifications are enabled whether or not sync was requested; completion arrives in
        // onDescriptorWrite.
        boolean isRegisterCharacteristicStarted = mBluetoothCommandUtil.enableNotifyForLocationInfoTransfer(inGatt);
        if (!isRegisterCharacteristicStarted) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("could not register notify");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt inGatt, BluetoothGattCharacteristic inCharacteristic, int inStatus) {
        GooglePlayServicesSettingUtil.trace(inGatt, inCharacteristic, Integer.valueOf(inStatus));
        // Every write result, success or failure, clears the pending flag.
        setWritingLocationInfo(false);

        if (inStatus == BluetoothGatt.GATT_SUCCESS) {
            mWriteFailCount = 0;
        } else {
            // For example, fail, fail, success leaves the count at 0, while three failures in a
            // row reach 3 and end the transfer in Idle.
            mWriteFailCount += 1;
        }

        if (mWriteFailCount >= 3) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("could not write location for several times");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        }
    }

    @Override
    public void onConnected(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        // Replaces the running command timeout with a 10000 ms read timeout covering MTU,
        // discovery, the feature read and enabling notifications; onDescriptorWrite stops it.
        mBluetoothCommandUtil.stopCommandTimeout();
        mBluetoothCommandUtil.mHandler.postDelayed(mBluetoothCommandUtil.mReadCommandTimeOutRunnable, 10000L);

        // Unlike PairingState, failing to start the MTU request ends the transfer.
        boolean isChangeMtuStarted = inGatt.requestMtu(158);
        if (!isChangeMtuStarted) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("could not change MTU");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        }
    }

    @Override
    public void onConnectionError(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        // Closes the failed handle and reconnects without changing state, so the chain restarts
        // from onConnected.
        inGatt.close();
        mBluetoothCommandUtil.connect();
    }

    /**
     * Called when we register gatt notification. After this method, registration of the observer for
     * location info transmission would be set up.
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt inGatt, BluetoothGattDescriptor inDescriptor, int inStatus) {
        GooglePlayServicesSettingUtil.trace(inGatt, inDescriptor, inStatus);
        // Same failure status as the read; the transfer ends before the read timeout is stopped.
        if (257 == inStatus) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("description write failed");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
            return;
        }

        // Setup is complete at this point, so the read timeout is cancelled before location
        // updates begin.
        mBluetoothCommandUtil.stopReadCommandTimeout();
        BluetoothCommandUtil bluetoothCommandUtil = mBluetoothCommandUtil;
        // A manager left over from an earlier run is stopped and replaced, so one receiver serves
        // this connection.
        if (bluetoothCommandUtil.mLocationReceiverManager != null) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mLocationReceiverManager is not null");
            bluetoothCommandUtil.stopLocationReceiverManager();
        }
        bluetoothCommandUtil.mLocationReceiverManager = new LocationReceiverManager();
        boolean isCalculateGeofenceAndAltitude = false;
        // Geofence and altitude calculation is requested only when isChina() returns true.
        if (CommonLocationSettingUtil.isChina()) {
            isCalculateGeofenceAndAltitude = true;
        }
        // The callback is built with the util and this GATT handle, binding the receiver to the
        // current connection.
        bluetoothCommandUtil.mLocationReceiverManager.start(new LocationInfoCallback(bluetoothCommandUtil, inGatt), isCalculateGeofenceAndAltitude);
    }

    @Override
    public void onDisonnected(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        // A disconnect during the transfer counts as a normal end, so the Idle step that follows
        // reports success.
        mBluetoothCommandUtil.getBluetoothState().updateStatus(new TransferredLocationInfoState(mBluetoothCommandUtil));
        mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
    }

    @Override
    public void onMtuChanged(BluetoothGatt inGatt, int inStatus) {
        GooglePlayServicesSettingUtil.trace(inGatt, inStatus);
        // Unlike PairingState, an MTU failure ends the transfer instead of going on to discovery.
        if (BluetoothGatt.GATT_FAILURE == inStatus) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mtu change failed");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
            return;
        }

        boolean isDiscoverServicesStarted = inGatt.discoverServices();
        if (!isDiscoverServicesStarted) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("could not discover services");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt inGatt) {
        GooglePlayServicesSettingUtil.trace(inGatt);
        mBluetoothCommandUtil.registerBondingStateObserver();

        // The result arrives in onCharacteristicRead, which parses the feature bits.
        boolean isReadFeatureCharacteristicStarted = mBluetoothCommandUtil.readFeatureCharacteristic(inGatt);
        if (!isReadFeatureCharacteristicStarted) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("could not read feature characteristic");
            mBluetoothCommandUtil.getBluetoothState().updateStatus(new IdleState(mBluetoothCommandUtil));
        }
    }

    public void setWritingLocationInfo(boolean inFlag) {
        synchronized (mLockObject) {
            mIsWritingLocationInfo = inFlag;
        }
    }

    @Override
    public void updateStatus(AbstractBluetoothState inBluetoothState) {
        synchronized (mBluetoothCommandUtil.mLockObject) {
            GooglePlayServicesSettingUtil.trace(inBluetoothState);
            // Every transition, not only to Idle, stops the location receiver manager, so moving
            // to TransferredLocationInfoState also stops location updates.
            mBluetoothCommandUtil.stopLocationReceiverManager();
            // Only a direct move to Idle counts as a failure: the connection is dropped and
            // CommandFailure is reported.
            if (inBluetoothState instanceof IdleState) {
                mBluetoothCommandUtil.disconnect();
                mBluetoothCommandUtil.notifyCallback(false, EnumBluetoothCommandError.CommandFailure);
            }
            super.updateStatus(inBluetoothState);
        }
    }

}
