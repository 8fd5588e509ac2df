package com.draratro.playmemories.mobile.btconnection;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.ScanProgressController;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.MultiBlePowerCommandManager;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.ResultDialogClickListener;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;

import java.util.LinkedList;

/**
 * Runs one command on several cameras, one after another: each subclass command reports through
 * doCallback, which moves the progress on and starts the next camera. After the last one the scan
 * starts again and a failure is reported in a result dialog.
 */
public abstract class AbstractMultiBleCommandManager extends AbstractBleCommandManager {
    public ProgressDialog mProgressBar;

    public AppCompatDialog mResultDialog;

    /** Set when the user cancels the progress; the running command still ends, no result shows. */
    public boolean mIsCanceled;

    public BluetoothLeDevice mCurrentTargetDevice;

    public LinkedList<BluetoothLeDevice> mDeviceList = new LinkedList<>();

    public int mSumOfDeviceList;

    public int mSumOfSuccess;

    public int mSumOfFailure;

    public AbstractMultiBleCommandManager(final Activity activity, final ScanProgressController scanProgressController,
            final BluetoothLeHighPowerScanner scanUtil, final IBluetoothLeScannerCallback callback) {
        super(activity, scanProgressController, scanUtil, callback);
    }

    public abstract void doCommand(BluetoothLeDevice device);

    public abstract String getAllFailureMessage();

    public abstract String getPartOfFailureMessage();

    @Override
    public void actCommand(final BluetoothLeDevice device) {
        AdbLog.warning("a multi manager takes a list");
    }

    @Override
    public void destroy() {
        AdbLog.trace();
        mDeviceList.clear();
        if (mCurrentTargetDevice != null) {
            BluetoothLibraryFacade.SINGLETON_INSTANCE.abortAll(mCurrentTargetDevice);
            mCurrentTargetDevice = null;
        }
        dismissProgress();
        if (mResultDialog != null) {
            mResultDialog.dismiss();
            mResultDialog = null;
        }
    }

    public final void dismissProgress() {
        if (mProgressBar != null) {
            mProgressBar.dismissDialog();
            mProgressBar = null;
        }
    }

    /** Called once per camera when its command has ended, after the success or failure count. */
    public final void doCallback() {
        AdbLog.trace(mSumOfSuccess, mSumOfFailure, mSumOfDeviceList);
        if (mProgressBar != null) {
            mProgressBar.setMaxOfProgressBar(mSumOfDeviceList);
            mProgressBar.setProgressOfProgressBar(mSumOfSuccess + mSumOfFailure);
            mProgressBar.setShortMessage(getProgressMessage());
        }
        mCurrentTargetDevice = mDeviceList.poll();
        if (mCurrentTargetDevice != null) {
            doCommand(mCurrentTargetDevice);
            return;
        }
        dismissProgress();
        mScanUtil.startScan(EnumBleFunction.RemotePowerOnOff, mCallback);
        showResultDialog();
    }

    public final String getProgressMessage() {
        return (mSumOfSuccess + mSumOfFailure) + "/" + mSumOfDeviceList;
    }

    public final EnumMultiPowerOnOffResult identifyResult() {
        if (mSumOfSuccess == mSumOfDeviceList) {
            return EnumMultiPowerOnOffResult.AllSuccess;
        }
        if (mSumOfFailure == mSumOfDeviceList) {
            return EnumMultiPowerOnOffResult.AllFailure;
        }
        return EnumMultiPowerOnOffResult.PartOfFailure;
    }

    /** Nothing to show when every camera took the command or the user canceled. */
    public final void showResultDialog() {
        final EnumMultiPowerOnOffResult result = identifyResult();
        if (mIsCanceled || result == EnumMultiPowerOnOffResult.AllSuccess || mActivity.isFinishing()) {
            mIsCanceled = false;
            return;
        }
        mResultDialog = new AlertDialog.Builder(mActivity)
                .setMessage(result == EnumMultiPowerOnOffResult.AllFailure ? getAllFailureMessage() : getPartOfFailureMessage())
                .setPositiveButton(R.string.ok, new ResultDialogClickListener((MultiBlePowerCommandManager) this))
                .setCancelable(false)
                .create();
        mResultDialog.show();
    }
}
