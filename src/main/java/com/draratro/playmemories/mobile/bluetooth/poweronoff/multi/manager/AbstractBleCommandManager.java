/*
 * Base for managers that send BLE commands to cameras from an activity, keeping the UI and
 * scanning collaborators it is given in public fields for subclasses. Subclasses supply the list
 * and single-device forms of actCommand and destroy.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager;

import android.app.Activity;

import com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice;
import com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil;
import com.draratro.playmemories.mobile.bluetooth.control.IBluetoothScanUtilCallback;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffDeviceListAdapter;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.ScanProgressController;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;

import java.util.LinkedList;

public abstract class AbstractBleCommandManager {
    public AbstractBleCommandManager(final Activity activity,
            final PowerOnOffDeviceListAdapter adapter, final ScanProgressController scanProgressController,
            final AbstractBluetoothScanUtil scanUtil, final IBluetoothScanUtilCallback callback) {
        mActivity = activity;
        mAdapter = adapter;
        mScanProgressController = scanProgressController;
        mScanUtil = scanUtil;
        mCallback = callback;
        // A command util exists from construction; subclasses may replace or null it, so later
        // code must check for null.
        mBluetoothCommandUtil = new BluetoothCommandUtil();
    }

    public abstract void actCommand(LinkedList<BluetoothLeDevice> list);

    public abstract void actCommand(BluetoothLeDevice bledevice);

    /**
     * AbstractMultiBleCommandManager implements this by closing its dialogs and destroying and
     * nulling the command util.
     */
    public abstract void destroy();
    public Activity mActivity;
    public PowerOnOffDeviceListAdapter mAdapter;
    public ScanProgressController mScanProgressController;
    public AbstractBluetoothScanUtil mScanUtil;
    public IBluetoothScanUtilCallback mCallback;
    public BluetoothCommandUtil mBluetoothCommandUtil;
}
