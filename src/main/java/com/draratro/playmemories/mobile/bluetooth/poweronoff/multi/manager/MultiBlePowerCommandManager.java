/*
 * Abstract base for sending one power command to several Bluetooth LE devices in turn. actCommand
 * takes the queue of devices, stops scanning, refreshes the device list adapter on the UI thread,
 * shows a cancellable progress dialog, then removes the first device and passes it to doCommand.
 * Subclasses supply doCommand and the three message strings. The queue, dialog, cancel flag and
 * scanner live in inherited fields that the cancel handler also changes: it dismisses the dialog,
 * empties the queue, sets mIsCanceled and restarts the RemotePowerOnOff scan.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffDeviceListAdapter;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffDeviceListUpdater;
import com.draratro.playmemories.mobile.btconnection.IBluetoothLeScannerCallback;
import com.draratro.playmemories.mobile.btconnection.AbstractMultiBleCommandManager;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeHighPowerScanner;
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.ScanProgressController;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.ArrayList;
import java.util.LinkedList;

import kotlin.text.StringsKt__AppendableKt;

public abstract class MultiBlePowerCommandManager extends AbstractMultiBleCommandManager {
    /**
     * Adapter that actCommand refreshes before the first device is sent a command.
     */
    public final PowerOnOffDeviceListAdapter mAdapter;

    public MultiBlePowerCommandManager(PowerOnOffActivity activity, PowerOnOffDeviceListAdapter adapter, ScanProgressController scanProgressController, BluetoothLeHighPowerScanner highPowerScanner, IBluetoothLeScannerCallback bluetoothDeviceListener) {
        super(activity, scanProgressController, highPowerScanner, bluetoothDeviceListener);
        this.mAdapter = adapter;
    }

    public abstract String getAllFailureMessage();

    /**
     * Supplies the long text of the progress dialog; showProgressBar reads it before checking any
     * other state.
     */
    public abstract String getLongMessage();

    public abstract String getPartOfFailureMessage();

    /**
     * Shows a cancellable progress dialog with shortMessage as the short text and getLongMessage()
     * as the long text. It does nothing when the activity is finishing, a dialog is already open,
     * or shortMessage is empty.
     */
    private void showProgressBar(String shortMessage) {
        String longMessage = getLongMessage();
        Activity activity = this.mActivity;
        if (activity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
        } else if (this.mProgressBar != null) {
            AdbAssert.shouldNeverReachHere();
        } else if (TextUtils.isEmpty(shortMessage)) {
            AdbAssert.shouldNeverReachHere();
        } else {
            this.mProgressBar = new ProgressDialog(activity);
            if (TextUtils.isEmpty(shortMessage)) {
                AdbAssert.shouldNeverReachHere();
            }
            if (TextUtils.isEmpty(longMessage)) {
                AdbAssert.shouldNeverReachHere();
            }
            this.mProgressBar = new ProgressDialog(activity);
            this.mProgressBar.setCancellable(true);
            this.mProgressBar.setIndeterminate(false);
            this.mProgressBar.setShortMessage(shortMessage);
            this.mProgressBar.setLongMessage(longMessage);
            // Runs when the user cancels the dialog. It clears mDeviceList, so no queued devices
            // remain. It sets mIsCanceled and starts scanning again with the same mCallback, which
            // resumes the scan that actCommand stopped.
            this.mProgressBar.showDialog(new ProgressDialog.ICancellable() {
                @Override
                public final void cancel() {
                    MultiBlePowerCommandManager multiBlePowerCommandManager = MultiBlePowerCommandManager.this;
                    // The dialog may already have been dismissed and nulled elsewhere, so it is
                    // checked first and nulled after dismissal, so a later showProgressBar call
                    // can open a new dialog.
                    if (multiBlePowerCommandManager.mProgressBar != null) {
                        multiBlePowerCommandManager.mProgressBar.dismissDialog();
                        multiBlePowerCommandManager.mProgressBar = null;
                    }
                    multiBlePowerCommandManager.mDeviceList.clear();
                    multiBlePowerCommandManager.mIsCanceled = true;
                    multiBlePowerCommandManager.mScanUtil.startScan(EnumBleFunction.RemotePowerOnOff, multiBlePowerCommandManager.mCallback);
                }
            }, false);
        }
    }

    @Override
    public final void actCommand(LinkedList<BluetoothLeDevice> linkedList) {
        // Keeps the caller's list rather than a copy, so each later poll removes devices from that
        // same list.
        this.mDeviceList = linkedList;
        // The total is recorded before any device is polled. For example, three devices give
        // mSumOfDeviceList 3 even after the first poll leaves two in the queue.
        this.mSumOfDeviceList = linkedList.size();
        // Scanning stops before commands are sent; only the dialog's cancel path shown here starts
        // it again.
        this.mScanUtil.stopScan();
        PowerOnOffDeviceListAdapter powerOnOffDeviceListAdapter = this.mAdapter;
        ArrayList arrayList = new ArrayList();
        powerOnOffDeviceListAdapter.getClass();
        // The updater gets the adapter and a new empty ArrayList, so it receives no device
        // entries.
        PowerOnOffDeviceListUpdater updateTask = new PowerOnOffDeviceListUpdater(powerOnOffDeviceListAdapter, arrayList);
        GUIUtil$1 doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // The adapter update is posted to the UI thread because Android views and their adapters
        // must be changed on that thread.
        ThreadUtil.runOnUiThread(updateTask);
        // The short text comes from the inherited getProgressMessage, and the long text from this
        // class's getLongMessage.
        showProgressBar(getProgressMessage());
        // poll removes the head of the queue. On an empty list it returns null, and null is what
        // doCommand then receives.
        this.mCurrentTargetDevice = this.mDeviceList.poll();
        doCommand(this.mCurrentTargetDevice);
    }
}
