/*
 * Drives the platform LE scanner in low-power mode with the callback kept by the base class.
 * startScan and resumeScan flush any batched results and then start a filtered low-power scan;
 * stopScan and pauseScan stop it. Pause and resume flip the suspended flag and clear the recently
 * found list only when the state actually changes. All four methods are synchronized on the
 * instance.
 */
package com.draratro.playmemories.mobile.btconnection;

import android.bluetooth.le.ScanCallback;

import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

public final class BluetoothLeLowPowerScanner extends AbstractBluetoothLeScanner {
    public BluetoothLeLowPowerScanner(final AbstractBluetoothLeScanner.EnumTargetVersionId versionId) {
        // The base constructor receives the enum ordinal plus one, so the first constant is passed
        // as 1.
        super(versionId.ordinal() + 1);
        AdbLog.trace();
    }

    @Override
    public final synchronized void pauseScan() {
        AdbLog.trace();
        if (!this.mIsScanSuspended) {
            this.mIsScanSuspended = true;
            this.mRecentlyFoundDeviceList.clear();
        }
        // Stopping runs even when already suspended, so a repeated pause still stops the platform
        // scan.
        BluetoothLeUtil.stopLeScan(this.mScanCallback);
    }

    @Override
    public final synchronized void resumeScan() {
        AdbLog.trace();
        if (this.mIsScanSuspended) {
            this.mIsScanSuspended = false;
            this.mRecentlyFoundDeviceList.clear();
        }
        // Flushing first hands results the platform has batched to the callback before the new
        // scan begins.
        BluetoothLeUtil.flushPendingScanResults(this.mScanCallback);
        BluetoothLeUtil.startLeScanWithLowPower(this.mScanCallback);
    }

    @Override
    public final synchronized void startScan(final EnumBleFunction[] supportFunctions, final IBluetoothLeScannerCallback callback) {
        super.startScan(supportFunctions, callback);
        BluetoothLeUtil.flushPendingScanResults(this.mScanCallback);
        BluetoothLeUtil.startLeScanWithLowPower(this.mScanCallback);
    }

    @Override
    public final synchronized void stopScan() {
        super.stopScan();
        BluetoothLeUtil.stopLeScan(this.mScanCallback);
    }
}
