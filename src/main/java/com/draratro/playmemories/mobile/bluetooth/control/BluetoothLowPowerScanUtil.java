/*
 * Scans in low-power mode, and each incoming result triggers notifyUpdate; there is no periodic
 * restart as in the high-power variant. startLeScan chooses how to scan by OS level. Before Oreo
 * it receives every advertisement and leaves all filtering to isTargetDevice. From Oreo on, it
 * asks the platform to deliver only advertisements carrying manufacturer id 301. The lifecycle
 * overrides pair the base-class bookkeeping with starting or stopping that single scan.
 */
package com.draratro.playmemories.mobile.bluetooth.control;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import com.draratro.playmemories.mobile.bluetooth.BluetoothUtil;
import com.draratro.playmemories.mobile.bluetooth.EnumBleFunction;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

import java.util.ArrayList;
import java.util.List;

public class BluetoothLowPowerScanUtil extends AbstractBluetoothScanUtil {
    public BluetoothLowPowerScanUtil() {
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        if (!BluetoothUtil.isLeSupported()) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("LE not supported");
        }
    }

    public final void startLeScan() {
        BluetoothUtil.flushPendingScanResults(mScanCallback);
        if (BluetoothUtil.getAdapter() != null && BluetoothUtil.getAdapter().getBluetoothLeScanner() != null) {
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
            // On this pre-Oreo path the filters are null, so every nearby advertisement reaches
            // addFoundDevices and is parsed.
            if (BuildImage.isEarlierThanOreo()) {
                GooglePlayServicesSettingUtil.trace(new Object[0]);
                if (!BuildImage.isEarlierThanOreo()) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("OS version is later than OreoMr1");
                } else {
                    BluetoothUtil.getAdapter().getBluetoothLeScanner().startScan(null, settings, mScanCallback);
                }
            } else {
                GooglePlayServicesSettingUtil.trace(new Object[0]);
                if (BuildImage.isEarlierThanOreo()) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("OS version is earlier than Oreo");
                } else {
                    // Manufacturer id 0x012D, the same one checked at the head of ManufacturerData
                    ScanFilter filter = new ScanFilter.Builder().setManufacturerData(301, new byte[0]).build();
                    // The empty data array places no constraint on the payload, so any
                    // advertisement with that manufacturer id passes; the full header check still
                    // runs in ManufacturerData.
                    List<ScanFilter> filters = new ArrayList<ScanFilter>();
                    filters.add(filter);
                    BluetoothUtil.getAdapter().getBluetoothLeScanner().startScan(filters, settings, mScanCallback);
                }
            }
            GooglePlayServicesSettingUtil.trace(new Object[] { "LowPower scan is started" });
        }
    }

    /* (non-Javadoc)
     * @see com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil#pauseScan()
     */
    @Override
    public synchronized void pauseScan() {
        super.pauseScan();
        // Only the platform scan stops here; the base class has already set the suspended flag and
        // cleared the recent list.
        BluetoothUtil.stopLeScan(mScanCallback);
    }

    /* (non-Javadoc)
     * @see com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil#resumeScan()
     */
    @Override
    public synchronized void resumeScan() {
        super.resumeScan();
        startLeScan();
    }

    /* (non-Javadoc)
     * @see com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil#startScan(com.draratro.playmemories.mobile.bluetooth.EnumBleFunction, com.draratro.playmemories.mobile.bluetooth.control.IBluetoothScanUtilCallback)
     */
    @Override
    public synchronized void startScan(EnumBleFunction target, IBluetoothScanUtilCallback callback) {
        super.startScan(target, callback);
        // There is no running check, so each startScan issues a new platform scan with the same
        // callback.
        startLeScan();
    }

    /* (non-Javadoc)
     * @see com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil#stopScan()
     */
    @Override
    public synchronized void stopScan() {
        super.stopScan();
        // The base bookkeeping runs first. Results that arrive before the platform scan stops can
        // still enter the lists, but notifyUpdate has no callback to report them to.
        BluetoothUtil.stopLeScan(mScanCallback);
    }
}
