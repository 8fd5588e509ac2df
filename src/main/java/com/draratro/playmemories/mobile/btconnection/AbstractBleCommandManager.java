package com.draratro.playmemories.mobile.btconnection;

import android.app.Activity;

import com.draratro.playmemories.mobile.bluetooth.poweronoff.ScanProgressController;

import java.util.LinkedList;

/**
 * Runs the power list's BLE commands for one camera or for several; the list's scanner is paused
 * while a command runs and started again by the manager when it is done.
 */
public abstract class AbstractBleCommandManager {
    public final Activity mActivity;

    public final ScanProgressController mScanProgressController;

    public final BluetoothLeHighPowerScanner mScanUtil;

    public final IBluetoothLeScannerCallback mCallback;

    public AbstractBleCommandManager(final Activity activity, final ScanProgressController scanProgressController,
            final BluetoothLeHighPowerScanner scanUtil, final IBluetoothLeScannerCallback callback) {
        mActivity = activity;
        mScanProgressController = scanProgressController;
        mScanUtil = scanUtil;
        mCallback = callback;
    }

    public abstract void actCommand(LinkedList<BluetoothLeDevice> list);

    public abstract void actCommand(BluetoothLeDevice device);

    public abstract void destroy();
}
