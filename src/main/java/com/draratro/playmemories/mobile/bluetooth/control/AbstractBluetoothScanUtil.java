/*
 * Base for BLE camera scanners. Subclasses start and stop the platform scanner, and every result
 * reaches addFoundDevices through mScanCallback. Each advertisement is parsed into a
 * BluetoothLeDevice and checked against the function chosen in startScan, then kept in or removed
 * from a MAC-keyed list. notifyUpdate then hands the callback a copy of that list. startScan must
 * come first: it sets the target and the callback and registers a receiver that reports the
 * adapter turning off; destroy unregisters it and stops scanning.
 */
package com.draratro.playmemories.mobile.bluetooth.control;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice;
import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.EnumBleFunction;
import com.draratro.playmemories.mobile.bluetooth.ManufacturerData;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class AbstractBluetoothScanUtil {
    /**
     * Decides which function flag isTargetDevice requires, and is replaced on each startScan.
     */
    public EnumBleFunction mScanTarget = EnumBleFunction.RemotePowerOnOff;

    public boolean mIsScanSuspended;

    public IBluetoothScanUtilCallback mCallback;

    /**
     * Holds every currently matching device, keyed by MAC. LinkedHashMap keeps first-seen order
     * even when an entry is replaced by a newer advertisement. This is the list sent to the
     * callback.
     */
    public LinkedHashMap<String, BluetoothLeDevice> mMasterDeviceList = new LinkedHashMap<String, BluetoothLeDevice>();

    /**
     * Filled alongside the master list but cleared on pause, resume and stop.
     */
    public LinkedHashMap<String, BluetoothLeDevice> mRecentlyFoundDeviceList = new LinkedHashMap<String, BluetoothLeDevice>();

    public BroadcastReceiver mBluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (!"android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                return;
            }
            // 10 is BluetoothAdapter.STATE_OFF, and the default of 20 makes an intent without the
            // extra fall through and be ignored. Other transitions, such as turning on, are not
            // reported.
            int newState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 20);
            if (newState != 10) {
                return;
            }
            synchronized (this) {
                if (mCallback != null) {
                    mCallback.onBluetoothDisabled();
                }
            }
        }
    };

    public ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            GooglePlayServicesSettingUtil.trace(new Object[] { "onBatchScanResults" });
            super.onBatchScanResults(results);
            // Batch results are handled one by one, exactly as single results are.
            for (ScanResult result : results) {
                AbstractBluetoothScanUtil.this.addFoundDevices(result.getDevice(), result.getScanRecord().getBytes(),
                        result.getRssi());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            GooglePlayServicesSettingUtil.trace(new Object[] { "onScanFailed", "errorCode = " + errorCode });
            // Failures are only logged: there is no retry and the callback is not told.
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            GooglePlayServicesSettingUtil.trace(new Object[] { "onScanResult" });
            super.onScanResult(callbackType, result);
            AbstractBluetoothScanUtil.this.addFoundDevices(result.getDevice(), result.getScanRecord().getBytes(),
                    result.getRssi());
        }
    };

    public final synchronized void addFoundDevices(BluetoothDevice device, byte[] rawScanRecord, int rssi) {
        GooglePlayServicesSettingUtil.trace(new Object[] { device, rawScanRecord, Integer.valueOf(rssi) });
        // While paused, results are discarded rather than queued.
        if (mIsScanSuspended) {
            return;
        }
        BluetoothLeDevice bleDevice = new BluetoothLeDevice(device, rawScanRecord, rssi);
        // A device that stops qualifying, such as a camera now advertising with its function flag
        // cleared, is dropped and the callback is told. The list shrinks without any timeout.
        if (!isTargetDevice(bleDevice)) {
            if (mMasterDeviceList.containsKey(bleDevice.getMacAddress())) {
                mMasterDeviceList.remove(bleDevice.getMacAddress());
                notifyUpdate();
            }
            return;
        }
        // put replaces an existing entry for the same MAC, refreshing its RSSI and data. The
        // callback is notified on every matching advertisement, even an unchanged one.
        mRecentlyFoundDeviceList.put(bleDevice.getMacAddress(), bleDevice);
        mMasterDeviceList.put(bleDevice.getMacAddress(), bleDevice);
        notifyUpdate();
    }

    public final boolean isTargetDevice(BluetoothLeDevice device) {
        ManufacturerData data = device.mManufacturerData;
        if (!data.isSony()) {
            return false;
        }
        if (!data.isSonyCamera()) {
            return false;
        }
        if (!data.isCompatibleVersion()) {
            return false;
        }
        // The header, vendor and version checks above must all pass before the per-function flag
        // is looked at.
        switch (mScanTarget) {
        case RemotePowerOnOff:
            if (!data.isFunctionEnabled(EnumBleFunction.RemotePowerOnOff)) {
                return false;
            }
            // For remote power on/off, a camera reporting power off is still a target if it is
            // already bonded; an unbonded camera must report power on.
            if (!data.mIsCameraOn && !BluetoothUtil.isBonded(device)) {
                return false;
            }
            break;
        case Pairing:
            if (!data.isFunctionEnabled(EnumBleFunction.Pairing)) {
                return false;
            }
            break;
        case LocationInfoTransfer:
            if (!data.isFunctionEnabled(EnumBleFunction.LocationInfoTransfer)) {
                return false;
            }
            break;
        case WifiHandover:
            if (!data.isFunctionEnabled(EnumBleFunction.WifiHandover)) {
                return false;
            }
            break;
        default:
            GooglePlayServicesSettingUtil.shouldNeverReachHere("unknown scan target");
            return false;
        }
        return true;
    }

    public synchronized void notifyUpdate() {
        for (BluetoothLeDevice device : mMasterDeviceList.values()) {
            GooglePlayServicesSettingUtil.trace(new Object[] { "notifyUpdate",
                    "device name = " + device.getName() });
        }
        if (mCallback == null) {
            GooglePlayServicesSettingUtil.trace(new Object[] { "notifyUpdate", "mCallback == null" });
            return;
        }
        if (mCallback != null) {
            // A fresh ArrayList is handed out so the receiver can keep or change it without
            // touching the map.
            mCallback.onDeviceListUpdated(new ArrayList<BluetoothLeDevice>(mMasterDeviceList.values()));
        }
    }

    public void destroy() {
        // Unregistering a receiver that was never registered throws, for example when destroy runs
        // without startScan; that case is logged and ignored.
        try {
            App.mInstance.unregisterReceiver(mBluetoothStateReceiver);
        } catch (Exception e) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("already unregistered");
        }
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        // Dispatches to the subclass override, which also stops the platform scan.
        stopScan();
    }

    public void pauseScan() {
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        if (mIsScanSuspended) {
            return;
        }
        // Pause and resume both clear the recent list, and repeated calls are ignored by the flag
        // check.
        mIsScanSuspended = true;
        mRecentlyFoundDeviceList.clear();
    }

    public void resumeScan() {
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        if (!mIsScanSuspended) {
            return;
        }
        mIsScanSuspended = false;
        mRecentlyFoundDeviceList.clear();
    }

    public void startScan(EnumBleFunction target, IBluetoothScanUtilCallback callback) {
        GooglePlayServicesSettingUtil.trace(new Object[] { target, callback });
        // Without LE support nothing is set or registered, so the callback is never called.
        if (!BluetoothUtil.isLeSupported()) {
            return;
        }
        mScanTarget = target;
        mCallback = callback;
        App.mInstance.registerReceiver(mBluetoothStateReceiver,
                new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
    }

    public void stopScan() {
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        if (!BluetoothUtil.isLeSupported()) {
            return;
        }
        // Clearing the callback stops notifyUpdate from reporting, but the state receiver stays
        // registered until destroy.
        mCallback = null;
        mRecentlyFoundDeviceList.clear();
        mMasterDeviceList.clear();
    }
}
