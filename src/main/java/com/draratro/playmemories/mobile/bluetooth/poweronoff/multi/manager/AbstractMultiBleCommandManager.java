/*
 * Sends one command to a queue of cameras in turn and counts the results. doCallback takes the
 * head of mDeviceList, gives it a fresh BluetoothCommandUtil with this object as callback and
 * connects; each onSuccess or onFailure raises a counter and calls doCallback again, which updates
 * the progress dialog and moves on. When the queue is empty it restarts scanning, closes progress
 * and calls showResultDialog, and identifyResult turns the counters into all, none or partial
 * success. mDeviceList and mSumOfDeviceList must be set before the first doCallback; cancelling
 * progress empties the queue so the run ends.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice;
import com.draratro.playmemories.mobile.bluetooth.EnumBleFunction;
import com.draratro.playmemories.mobile.bluetooth.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.bluetooth.control.AbstractBluetoothScanUtil;
import com.draratro.playmemories.mobile.bluetooth.control.IBluetoothCommandCallback;
import com.draratro.playmemories.mobile.bluetooth.control.IBluetoothScanUtilCallback;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffDeviceListAdapter;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.ScanProgressController;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;

import java.util.LinkedList;

public abstract class AbstractMultiBleCommandManager extends AbstractBleCommandManager implements IBluetoothCommandCallback {
    public enum EnumMultiPowerOnOffResult {
        AllFailure,
        AllSuccess,
        PartOfFailure;
    }

    public AbstractMultiBleCommandManager(final Activity activity,
            final PowerOnOffDeviceListAdapter adapter, final ScanProgressController scanProgressController,
            final AbstractBluetoothScanUtil scanUtil, final IBluetoothScanUtilCallback callback) {
        super(activity, adapter, scanProgressController, scanUtil, callback);
    }

    @Override
    public void actCommand(final BluetoothLeDevice bledevice) {
        // This manager runs lists only; the single-device form logs and does nothing.
        GooglePlayServicesSettingUtil.shouldNeverReachHere("actCommand cannot be executed");
    }

    @Override
    public void destroy() {
        // Dialogs close first, then the util is destroyed and nulled so later null checks skip it.
        dismissProgress();
        dismissResultDialog();

        if(null != mBluetoothCommandUtil) {
            mBluetoothCommandUtil.destroy();
            mBluetoothCommandUtil = null;
        }
    }

    public void dismissProgress() {
        if (null != mProgressBar) {
            mProgressBar.dismissDialog();
            mProgressBar = null;
        }
    }

    public void dismissResultDialog() {
        GooglePlayServicesSettingUtil.trace();
        if (null != mResultDialog) {
            mResultDialog.dismiss();
            mResultDialog = null;
        }
        // Closing the result dialog clears the cancel flag, ready for the next run.
        mIsCanceled = false;
    }

    public final void doCallback(final EnumBluetoothCommand command) {
        if( !GooglePlayServicesSettingUtil.isNotNull(command, "command")) {
            return;
        }

        // Example: 3 devices with 1 success and 1 failure gives max 3 and current 2.
        final int max = mSumOfDeviceList;
        final int current = mSumOfSuccess + mSumOfFailure;
        if(null == mProgressBar) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mProgressBar == null");
        }
        else {
            GooglePlayServicesSettingUtil.trace("updateProgressBar", "max = " + max);
            GooglePlayServicesSettingUtil.trace("updateProgressBar", "current = " + current);
            GooglePlayServicesSettingUtil.trace("updateProgressBar", "message = " + getProgressMessage());
            mProgressBar.setMaxOfProgressBar(max);
            mProgressBar.setProgressOfProgressBar(current);
            mProgressBar.setShortMessage(getProgressMessage());
        }

        // An empty queue, including one cleared by cancel, ends the run: scanning resumes,
        // progress closes and the result dialog opens.
        if(mDeviceList.isEmpty()) {
            if(mDeviceList.isEmpty()) {
                mScanUtil.startScan(EnumBleFunction.RemotePowerOnOff, mCallback);
                dismissProgress();
                showResultDialog();
            }
            return;
        }

        // poll removes the head, so devices run once each in list order.
        mCurrentTargetDevice = mDeviceList.poll();
        // Each device gets its own util; the previous one is destroyed before being replaced.
        if(null != mBluetoothCommandUtil) {
            mBluetoothCommandUtil.destroy();
            mBluetoothCommandUtil = null;
        }

        mBluetoothCommandUtil = new BluetoothCommandUtil();
        // The command and this callback are handed over before connectToCamera starts the link.
        mBluetoothCommandUtil.actCommand(mCurrentTargetDevice, command, this);
        mBluetoothCommandUtil.connectToCamera(mCurrentTargetDevice);
    }

    /**
     * Finished devices over total, e.g. 2 done of 5 gives "2/5".
     */
    public String getProgressMessage() {
        final int sum = mSumOfSuccess + mSumOfFailure;
        GooglePlayServicesSettingUtil.trace("sum = " + sum);
        final StringBuilder builder = new StringBuilder();
        builder.append(sum).append("/").append(mSumOfDeviceList);
        return builder.toString();
    }

    public EnumMultiPowerOnOffResult identifyResult() {
        GooglePlayServicesSettingUtil.trace("mSumOfDeviceList = " + mSumOfDeviceList);
        GooglePlayServicesSettingUtil.trace("mSumOfSuccess = " + this.mSumOfSuccess);
        GooglePlayServicesSettingUtil.trace("mSumOfFailure = " + this.mSumOfFailure);

        // Success is checked first, so an empty run (0 of 0) is AllSuccess. With 4 devices: 4
        // successes is AllSuccess, 4 failures AllFailure, 3 and 1 PartOfFailure, as is a cancelled
        // run with 1 success and 0 failures.
        if(mSumOfDeviceList == this.mSumOfSuccess) {
            GooglePlayServicesSettingUtil.trace("AllSuccess");
            return EnumMultiPowerOnOffResult.AllSuccess;
        } else if(this.mSumOfFailure == mSumOfDeviceList) {
            GooglePlayServicesSettingUtil.trace("AllFailure");
            return EnumMultiPowerOnOffResult.AllFailure;
        }

        GooglePlayServicesSettingUtil.trace("PartOfFailure");
        return EnumMultiPowerOnOffResult.PartOfFailure;
    }

    @Override
    public void onFailure(final EnumBluetoothCommand command, final EnumBluetoothCommandError errorReason) {
        GooglePlayServicesSettingUtil.trace();
        // The count rises before doCallback so the progress shown includes this device.
        mSumOfFailure++;
        doCallback(command);
    }

    @Override
    public void onSuccess(final EnumBluetoothCommand command) {
        GooglePlayServicesSettingUtil.trace();
        mSumOfSuccess++;
        doCallback(command);
    }

    @Override
    public void onSuccess(final EnumBluetoothCommand command, final ReceivedBleCameraInfo bleInfo) {
        // This variant only logs; it neither counts nor calls doCallback.
        GooglePlayServicesSettingUtil.shouldNeverReachHere("invalid call");
    }

    public void showProgress(final String longMessage, final String shortMessage) {
        // Each guard returns without a new dialog; with none open, doCallback later takes its
        // mProgressBar null branch.
        if(mActivity.isFinishing()) {
            GooglePlayServicesSettingUtil.trace("mActivity isFinishing");
            return;
        }
        else if(null != mProgressBar) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("mProgressBar != null");
            return;
        }
        else if(TextUtils.isEmpty(shortMessage)) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("message is empty");
            return;
        }

        mProgressBar = new ProgressDialog(mActivity);

        if(TextUtils.isEmpty(shortMessage)) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("shortMessage is empty");
        }

        if(TextUtils.isEmpty(longMessage)) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere("longMessage");
        }

        mProgressBar = new ProgressDialog(mActivity);
        mProgressBar.setCancellable(true);
        mProgressBar.setIndeterminate(false);
        mProgressBar.setShortMessage(shortMessage);
        mProgressBar.setLongMessage(longMessage);
        mProgressBar.showDialog(new ProgressDialog.ICancellable() {
            @Override
            public void cancel() {
                // Cancel closes progress, empties the queue and restarts scanning; a command
                // already in flight still reports, and its doCallback then finds the queue empty
                // and ends the run.
                dismissProgress();

                AbstractMultiBleCommandManager.this.mDeviceList.clear();

                AbstractMultiBleCommandManager.this.mIsCanceled = true;
                AbstractMultiBleCommandManager.this.mScanUtil.startScan(EnumBleFunction.RemotePowerOnOff, AbstractMultiBleCommandManager.this.mCallback);
            }
        }, false);
    }

    public abstract void showResultDialog();
    /**
     * Set by cancel and cleared by dismissResultDialog.
     */
    public boolean mIsCanceled;
    /**
     * Device most recently polled from the queue.
     */
    public BluetoothLeDevice mCurrentTargetDevice;
    public LinkedList<BluetoothLeDevice> mDeviceList;
    /**
     * Total for the run; unlike mDeviceList it does not shrink, so it serves as progress max and
     * as the identifyResult baseline.
     */
    public int mSumOfDeviceList;
    public int mSumOfFailure;
    public int mSumOfSuccess;
    public AlertDialog mResultDialog;
    public ProgressDialog mProgressBar;
}
