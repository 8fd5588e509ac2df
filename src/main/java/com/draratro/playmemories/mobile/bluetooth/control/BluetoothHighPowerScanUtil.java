/*
 * Scans continuously in low-latency mode with no filter and publishes results on a fixed interval.
 * startContinuousLeScan starts the platform scan plus a Timer that every 5 seconds stops the scan,
 * sends the device list through notifyUpdate, and restarts it. stopContinuousLeScan stops the scan
 * and cancels the timer. The lifecycle overrides pair the base-class bookkeeping with these two
 * calls, and a non-null mIntervalTimer marks a running scan.
 */
package com.draratro.playmemories.mobile.bluetooth.control;

import android.bluetooth.le.ScanSettings;

import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.EnumBleFunction;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

import java.util.Timer;
import java.util.TimerTask;

public class BluetoothHighPowerScanUtil extends AbstractBluetoothScanUtil {
    /**
     * Set while continuous scanning runs and nulled when it stops; startScan uses it as its
     * running check.
     */
    public Timer mIntervalTimer;

    public BluetoothHighPowerScanUtil() {
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        if (!BluetoothUtil.isLeSupported()) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("LE not supported");
        }
    }

    public final void startContinuousLeScan() {
        startLeScan();
        // Timer tasks run on the timer's own background thread, so notifyUpdate is reached off the
        // caller's thread; it is synchronized on this object.
        mIntervalTimer = new Timer();
        // Restart the scan every 5 seconds, publishing the list in between
        mIntervalTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                stopLeScan();
                notifyUpdate();
                startLeScan();
            }
        }, 5000L, 5000L);
    }

    public final void startLeScan() {
        BluetoothUtil.flushPendingScanResults(mScanCallback);
        if (BluetoothUtil.getAdapter() != null && BluetoothUtil.getAdapter().getBluetoothLeScanner() != null) {
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            // A null filter list passes every advertisement, and filtering happens later in
            // isTargetDevice.
            BluetoothUtil.getAdapter().getBluetoothLeScanner().startScan(null, settings, mScanCallback);
            GooglePlayServicesSettingUtil.trace(new Object[] { "LowLatency scan is started" });
        }
    }

    public final void stopContinuousLeScan() {
        BluetoothUtil.stopLeScan(mScanCallback);
        if (mIntervalTimer != null) {
            // A cancelled Timer cannot be reused, so the next start creates a new one.
            mIntervalTimer.cancel();
            mIntervalTimer = null;
        }
    }

    public final void stopLeScan() {
        BluetoothUtil.stopLeScan(mScanCallback);
    }

    /* (non-Javadoc)
     * @see com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil#pauseScan()
     */
    @Override
    public synchronized void pauseScan() {
        super.pauseScan();
        // Stopping clears mIntervalTimer, so a later startScan is not blocked by its running
        // check.
        stopContinuousLeScan();
    }

    /* (non-Javadoc)
     * @see com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil#resumeScan()
     */
    @Override
    public synchronized void resumeScan() {
        super.resumeScan();
        startContinuousLeScan();
    }

    /* (non-Javadoc)
     * @see com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil#startScan(com.draratro.playmemories.mobile.bluetooth.EnumBleFunction, com.draratro.playmemories.mobile.bluetooth.control.IBluetoothScanUtilCallback)
     */
    @Override
    public synchronized void startScan(EnumBleFunction target, IBluetoothScanUtilCallback callback) {
        // A second start while running is ignored, keeping the existing target and callback.
        if (mIntervalTimer != null) {
            return;
        }
        super.startScan(target, callback);
        startContinuousLeScan();
    }

    /* (non-Javadoc)
     * @see com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil#stopScan()
     */
    @Override
    public synchronized void stopScan() {
        super.stopScan();
        stopContinuousLeScan();
    }
}
