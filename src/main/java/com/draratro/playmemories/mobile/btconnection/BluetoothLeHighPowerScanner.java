/*
 * Runs the base class's shared scan logic on the platform BLE scanner. startScan and resumeScan
 * start a filtered low-latency scan, and pauseScan and stopScan stop it, all through the one scan
 * callback the base class holds. The suspended flag and the recently-found list are base-class
 * state that pause and resume reset.
 */
package com.draratro.playmemories.mobile.btconnection;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

import java.util.ArrayList;

/**
 * Scanner that runs the platform BLE scan in low-latency mode, for screens the user waits on, and
 * accepts cameras of every version.
 */
public final class BluetoothLeHighPowerScanner extends AbstractBluetoothLeScanner {
    public BluetoothLeHighPowerScanner() {
        // Hands the base class the target version in its ordinal-plus-one form, here for Any.
        super(EnumTargetVersionId.Any.ordinal() + 1);
        AdbLog.trace();
    }

    public final void startLeScan() {
        BluetoothLeUtil.flushPendingScanResults(this.mScanCallback);
        // Returns before building the filter when there is no adapter or no scanner to start on.
        if (BluetoothLeUtil.getAdapter() == null || BluetoothLeUtil.getAdapter().getBluetoothLeScanner() == null) {
            AdbLog.warning("Bluetooth LE scanner is null.");
            return;
        }
        final ArrayList<ScanFilter> filters = new ArrayList<ScanFilter>();
        // Keys the filter on manufacturer id 301, the company id that ManufacturerData checks in
        // its first two bytes.
        filters.add(new ScanFilter.Builder().setManufacturerData(301, new byte[0]).build());
        BluetoothLeUtil.getAdapter().getBluetoothLeScanner().startScan(filters,
                new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), this.mScanCallback);
    }

    @Override
    public final synchronized void pauseScan() {
        AdbLog.trace();
        // The found list is cleared only on the change into suspension, but the platform scan is
        // stopped on every call.
        if (!this.mIsScanSuspended) {
            this.mIsScanSuspended = true;
            this.mRecentlyFoundDeviceList.clear();
        }
        BluetoothLeUtil.stopLeScan(this.mScanCallback);
    }

    @Override
    public final synchronized void resumeScan() {
        AdbLog.trace();
        if (this.mIsScanSuspended) {
            this.mIsScanSuspended = false;
            this.mRecentlyFoundDeviceList.clear();
        }
        startLeScan();
    }

    @Override
    public final synchronized void startScan(final EnumBleFunction[] supportFunctions, final IBluetoothLeScannerCallback callback) {
        // The base call runs first, so the functions and callback are stored before any result can
        // arrive.
        super.startScan(supportFunctions, callback);
        startLeScan();
    }

    @Override
    public final synchronized void stopScan() {
        super.stopScan();
        BluetoothLeUtil.stopLeScan(this.mScanCallback);
    }
}
