/*
 * Filters Bluetooth LE scan results down to camera devices that match a target version and a set
 * of requested functions, and keeps them in maps keyed by MAC address. startScan stores the
 * targets and callback, registers for adapter state changes and tells every registered scan
 * listener; subclasses supply pauseScan and resumeScan. Results arriving through mScanCallback are
 * tested with isTargetDevice under the scanner's lock: a match is put into both maps, a non-match
 * removes an already listed device, and each change pushes a new copy of the master list to the
 * callback. When the adapter turns off, the receiver notifies the callback, aborts every state
 * machine's commands and tears the scanner down.
 */
package com.draratro.playmemories.mobile.btconnection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.adobe.mobile.AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

public abstract class AbstractBluetoothLeScanner {
    /** The versions a scan accepts: Any, only 0x6400, only 0x6500 (isTargetDevice). */
    public enum EnumTargetVersionId {
        Any,
        Version6400,
        Version6500
    }

    /**
     * Read only in isTargetDevice, through its ordinal: 1 demands version 0x6400, 2 demands
     * 0x6500, and any other ordinal skips the version check.
     */
    public final int mTargetVersionId;
    public IBluetoothLeScannerCallback mCallback;
    /**
     * Read under the scanner's lock by both scan callbacks; while true, incoming results are
     * skipped and neither map changes.
     */
    public boolean mIsScanSuspended;

    /**
     * Defaults to the shared power on/off array itself, not a copy, until startScan replaces it;
     * one satisfied target is enough for a match.
     */
    public EnumBleFunction[] mScanTargets = EnumBleFunction.RemotePowerOnOff;

    /**
     * Currently matching devices; putting an address already present replaces the value but keeps
     * its first insertion position, so the reported list is in first-seen order.
     */
    public LinkedHashMap<String, BluetoothLeDevice> mMasterDeviceList = new LinkedHashMap<String, BluetoothLeDevice>();
    /**
     * Entries are only added here, never removed by a non-matching result; only stopScan clears
     * it.
     */
    public LinkedHashMap<String, BluetoothLeDevice> mRecentlyFoundDeviceList = new LinkedHashMap<String, BluetoothLeDevice>();

    public AbstractBluetoothLeScanner(final int targetVersionId) {
        mTargetVersionId = targetVersionId;

        // Without LE support, startScan and stopScan also return early, so the instance stays
        // inert.
        if (!BluetoothLeUtil.isLeSupported()) {
            AdbAssert.shouldNeverReachHere("LE not supported");
        }
    }

    public final void destroy() {
        // Unregistering a receiver that is not registered throws on Android; catching it lets
        // destroy run even when startScan never registered the receiver.
        try {
            AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication.unregisterReceiver(mBluetoothStateReceiver);
        } catch (Exception e) {
            AdbAssert.shouldNeverReachHere("already unregistered");
        }
        AdbLog.trace();
        stopScan();
    }

    public final void startScan(final EnumBleFunction target, final IBluetoothLeScannerCallback callback) {
        // A one-element array lets isTargetDevice's loop handle the single-target form too.
        startScan(new EnumBleFunction[] {target}, callback);
    }

    public void startScan(final EnumBleFunction[] targets, final IBluetoothLeScannerCallback callback) {
        AdbLog.trace(targets, callback);

        if (!BluetoothLeUtil.isLeSupported()) {
            return;
        }

        // Targets and callback are set before registering, so a STATE_OFF broadcast arriving right
        // away can already reach the callback.
        mScanTargets = targets;
        mCallback = callback;

        AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication.registerReceiver(mBluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        for (IBluetoothLeScanListener listener : BluetoothLeScanObserver.SINGLETON_INSTANCE.mListeners) {
            listener.onScanStarted();
        }
    }

    /**
     * Locks the scanner, the same monitor the scan callbacks hold, so calling it from inside them
     * re-enters the lock instead of blocking.
     */
    public final synchronized void notifyUpdate() {
        if (mCallback == null) {
            AdbLog.trace("notifyUpdate", "mCallback == null");
            return;
        }

        if (mCallback != null) {
            // The callback receives a new list, so later inserts and removals in the map do not
            // change what it holds.
            mCallback.onDeviceListUpdated(new ArrayList<BluetoothLeDevice>(mMasterDeviceList.values()));
        }
    }

    public abstract void pauseScan();

    public abstract void resumeScan();

    public synchronized void stopScan() {
        AdbLog.trace();

        if (!BluetoothLeUtil.isLeSupported()) {
            return;
        }

        // With the callback cleared, notifyUpdate only logs until startScan sets a new one; the
        // receiver stays registered until destroy.
        mCallback = null;
        mRecentlyFoundDeviceList.clear();
        mMasterDeviceList.clear();
    }

    /**
     * Three stages in order, each able to return false: the two manufacturer flags, the version
     * chosen by mTargetVersionId, then the function targets. Example: ordinal 2 with a device
     * reporting 0x6400 fails at the version stage even if it offers every function.
     */
    public final boolean isTargetDevice(final BluetoothLeDevice bluetoothLeDevice) {
        boolean matched = false;

        if (!bluetoothLeDevice.mManufacturerData.mIsSony) {
            return false;
        }
        if (!bluetoothLeDevice.mManufacturerData.mIsSonyCamera) {
            return false;
        }

        // mTargetVersionId holds an unboxed enum value; compare by its ordinal
        switch (AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.ordinal(mTargetVersionId)) {
            case 1:
                if (bluetoothLeDevice.mManufacturerData.mVersion == 0x6400) {
                    matched = true;
                }
                break;
            case 2:
                if (bluetoothLeDevice.mManufacturerData.mVersion == 0x6500) {
                    matched = true;
                }
                break;
            default:
                matched = true;
                break;
        }

        if (!matched) {
            return false;
        }

        // Returns on the first target the device satisfies; an empty array skips the loop and
        // yields false.
        for (final EnumBleFunction scanTarget : mScanTargets) {
            switch (scanTarget) {
                case RemotePowerOn:
                    // Power targets need the function bit plus either the camera reporting itself
                    // on or BluetoothLeUtil.isBonded holding for the device; the other handled
                    // targets need only their bit.
                    if (bluetoothLeDevice.mManufacturerData.isFunctionEnabled(EnumBleFunction.RemotePowerOn) && (bluetoothLeDevice.mManufacturerData.mIsCameraOn || BluetoothLeUtil.isBonded(bluetoothLeDevice))) {
                        return true;
                    }
                    break;
                case RemotePowerOff:
                    if (bluetoothLeDevice.mManufacturerData.isFunctionEnabled(EnumBleFunction.RemotePowerOff) && (bluetoothLeDevice.mManufacturerData.mIsCameraOn || BluetoothLeUtil.isBonded(bluetoothLeDevice))) {
                        return true;
                    }
                    break;
                case Pairing:
                    if (bluetoothLeDevice.mManufacturerData.isFunctionEnabled(EnumBleFunction.Pairing)) {
                        return true;
                    }
                    break;
                case WifiHandover:
                    if (bluetoothLeDevice.mManufacturerData.isFunctionEnabled(EnumBleFunction.WifiHandover)) {
                        return true;
                    }
                    break;
                case LocationInfoTransfer:
                    if (bluetoothLeDevice.mManufacturerData.isFunctionEnabled(EnumBleFunction.LocationInfoTransfer)) {
                        return true;
                    }
                    break;
                // Any accepts the device without looking at function bits.
                case Any:
                    return true;
                //$CASES-OMITTED$
                default:
                    // Reached for Unknown, SmartphoneRemoteControl, SmartphoneImageTransfer and
                    // PushTransferNotification; break leaves only the switch, so later targets are
                    // still checked.
                    AdbAssert.shouldNeverReachHere("unknown scan target");
                    break;
            }
        }

        return false;
    }

    public BroadcastReceiver mBluetoothStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra yields the default 20, which is neither STATE_ON nor
                    // STATE_OFF, so it falls into the ignored default.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 20)) {
                        case BluetoothAdapter.STATE_ON:
                            // Turning the adapter on does not restart scanning here.
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            synchronized (this) {
                                if (mCallback != null) {
                                    // Told before stopScan below clears mCallback; after that the
                                    // callback could no longer be reached.
                                    mCallback.onBluetoothDisabled();
                                }

                                BluetoothLibraryFacade facade = BluetoothLibraryFacade.SINGLETON_INSTANCE;
                                AdbLog.trace();
                                for (BluetoothStateMachine machine : facade.mStateMachines) {
                                    machine.abortAllCommand();
                                }

                                // stopScan empties both maps and the callback; destroy then
                                // unregisters this receiver and runs stopScan again on the already
                                // empty state.
                                AbstractBluetoothLeScanner.this.stopScan();
                                AbstractBluetoothLeScanner.this.destroy();
                            }
                            break;
                        //$CASES-OMITTED$
                        default:
                        }
                    break;
                //$CASES-OMITTED$
                default:
                }
        }
    };

    public ScanCallback mScanCallback = new ScanCallback() {

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            AdbLog.trace("onBatchScanResults");
            super.onBatchScanResults(results);

            // Each result takes the lock on its own, so a suspension set between results skips the
            // rest of the batch, and every change fires its own notifyUpdate.
            for (final ScanResult result : results) {
                synchronized (AbstractBluetoothLeScanner.this) {
                    if (mIsScanSuspended == true) {
                        continue;
                    }
                    // Rebuilt on every result from the raw scan record bytes and RSSI, so the
                    // stored entry always reflects the latest advertisement.
                    final BluetoothLeDevice bluetoothLeDevice = new BluetoothLeDevice(result.getDevice(), result.getScanRecord().getBytes(), result.getRssi());
                    if (isTargetDevice(bluetoothLeDevice)) {
                        // A match overwrites any earlier entry for the same address in both maps
                        // before the callback gets the whole master list.
                        mRecentlyFoundDeviceList.put(bluetoothLeDevice.getMacAddress(), bluetoothLeDevice);
                        mMasterDeviceList.put(bluetoothLeDevice.getMacAddress(), bluetoothLeDevice);
                        notifyUpdate();
                    } else {
                        // A listed device that stops matching, for example after its function bit
                        // clears, leaves only the master list; notifyUpdate fires only when
                        // something was removed.
                        if (mMasterDeviceList.containsKey(bluetoothLeDevice.getMacAddress())) {
                            mMasterDeviceList.remove(bluetoothLeDevice.getMacAddress());
                            notifyUpdate();
                        }
                    }
                }
            }
        }

        @Override
        public void onScanFailed(final int errorCode) {
            // Failures are only logged; no callback hears of them and both maps keep their
            // contents.
            AdbLog.trace("onScanFailed", "errorCode = " + errorCode);
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            AdbLog.trace("onScanResult");
            super.onScanResult(callbackType, result);

            // Same handling as one entry of a batch, with suspension ending the call instead of
            // skipping to the next result.
            synchronized (AbstractBluetoothLeScanner.this) {
                if (mIsScanSuspended == true) {
                    return;
                }
                final BluetoothLeDevice bluetoothLeDevice = new BluetoothLeDevice(result.getDevice(), result.getScanRecord().getBytes(), result.getRssi());
                if (isTargetDevice(bluetoothLeDevice)) {
                    mRecentlyFoundDeviceList.put(bluetoothLeDevice.getMacAddress(), bluetoothLeDevice);
                    mMasterDeviceList.put(bluetoothLeDevice.getMacAddress(), bluetoothLeDevice);
                    notifyUpdate();
                } else {
                    if (mMasterDeviceList.containsKey(bluetoothLeDevice.getMacAddress())) {
                        mMasterDeviceList.remove(bluetoothLeDevice.getMacAddress());
                        notifyUpdate();
                    }
                }
            }
        }
    };
}
