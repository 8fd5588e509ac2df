/*
 * Runs one BLE command at a time for a single tapped camera. actCommand picks the command from the
 * camera's state, pauses the scan, shows a cancellable progress and hands the command to
 * BluetoothLibraryFacade with the matching callback. The callbacks report back through commandEnd
 * or, after a power-on, through fetchWifiInfo. mTargetDevice is the shared state: it is set while
 * a command chain runs, and commandEnd, the dialog's cancel and destroy reset it.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffDeviceListAdapter;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.ScanProgressController;
import com.draratro.playmemories.mobile.btconnection.AbstractBleCommandManager;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeHighPowerScanner;
import com.draratro.playmemories.mobile.btconnection.BluetoothLibraryFacade;
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction;
import com.draratro.playmemories.mobile.btconnection.IBluetoothLeScannerCallback;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPairingCallback;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOffCallback;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOnCallback;
import com.draratro.playmemories.mobile.btconnection.IBluetoothWifiInfoCallback;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.IBluetoothCommandCallback;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.wifi.WifiCautionDialog;

import java.util.LinkedList;

/**
 * Acts on the one camera tapped in the power list: a camera that still needs the phone's bond is
 * paired, a camera that is on is turned off, one that is off is turned on and then hands over its
 * Wi-Fi so the phone connects to it. The four callbacks are set by PowerOnOffDeviceListController.
 */
public final class SingleBleCommandManager extends AbstractBleCommandManager {
    public PowerOnOffDeviceListAdapter mAdapter;

    /**
     * Shown by the Wi-Fi info callback after a successful fetch; destroy dismisses it if it was
     * set.
     */
    public WifiCautionDialog mWifiCautionDialog;

    /**
     * These callbacks are passed unchanged to the facade with the matching command, and are null
     * until assigned from outside this class.
     */
    public IBluetoothPairingCallback mPairingCallback;

    public IBluetoothWifiInfoCallback mWifiInfoCallback;

    public IBluetoothPowerOnCallback mRemotePowerOnCallback;

    public IBluetoothPowerOffCallback mRemotePowerOffCallback;

    /** The camera the running command is for; null when none runs. */
    public BluetoothLeDevice mTargetDevice;

    /**
     * The open progress, or null when none is shown or the activity was finishing when one was
     * asked for.
     */
    public ProgressDialog mProgressDialog;

    public SingleBleCommandManager(final PowerOnOffActivity activity, final ScanProgressController scanProgressController,
            final BluetoothLeHighPowerScanner scanUtil, final IBluetoothLeScannerCallback callback) {
        super(activity, scanProgressController, scanUtil, callback);
    }

    @Override
    public final void actCommand(final LinkedList<BluetoothLeDevice> list) {
        // The list form is refused with a warning: nothing runs and the scan is left as it is.
        AdbLog.warning("a single manager takes one camera");
    }

    @Override
    public final void actCommand(final BluetoothLeDevice device) {
        AdbLog.trace(device);
        // A tap while another command chain is running is ignored, so only one camera is handled
        // at a time.
        if (mTargetDevice != null) {
            return;
        }
        final EnumBluetoothCommand command;
        final IBluetoothCommandCallback callback;
        final int message;
        // The bond check comes first, so a camera that needs the bond is paired whether it is on
        // or off; only a camera that needs no bond reaches the on/off choice.
        if (PowerOnOffDeviceListAdapter.isNeedToBond(device)) {
            command = EnumBluetoothCommand.Pairing;
            callback = mPairingCallback;
            message = R.string.STRID_location_info_transfer_pairing_2;
        } else if (device.mManufacturerData.mIsCameraOn) {
            command = EnumBluetoothCommand.PowerOff;
            callback = mRemotePowerOffCallback;
            message = R.string.STRID_ble_turning_off_power;
        } else {
            command = EnumBluetoothCommand.PowerOn;
            callback = mRemotePowerOnCallback;
            message = R.string.STRID_ble_turning_on_power;
        }
        // The target is set before the scan stops and the dialog opens, so a cancel from the
        // dialog can abort this camera's commands.
        mTargetDevice = device;
        mScanUtil.stopScan();
        showProgressDialog(mActivity.getString(message));
        // When the facade does not accept the command, commandEnd undoes the setup: the target is
        // cleared, the progress closed and the scan restarted.
        if (!BluetoothLibraryFacade.SINGLETON_INSTANCE.startAfterCompletionOfAnotherDevice(device, command, callback, false)) {
            commandEnd();
        }
    }

    /** Asks the powered-on camera for its Wi-Fi access point. */
    public final void fetchWifiInfo() {
        // The dialog is null if the activity was finishing when it was to be shown; the Wi-Fi step
        // still runs.
        if (mProgressDialog != null) {
            mProgressDialog.setShortMessage(mActivity.getString(R.string.STRID_getting_wifi_connect_info));
        }
        // A null target, as after a cancel, or a refused request ends the chain instead of leaving
        // the progress open.
        if (mTargetDevice == null || !BluetoothLibraryFacade.SINGLETON_INSTANCE.startAfterCompletionOfAnotherDevice(
                mTargetDevice, EnumBluetoothCommand.GetWifiInfo, mWifiInfoCallback, false)) {
            commandEnd();
        }
    }

    /** The command for the tapped camera is over: the list scans again. */
    public final void commandEnd() {
        AdbLog.trace();
        mTargetDevice = null;
        dismissProgress();
        // Scanning restarts with the power-on/off filter and the list's own callback, balancing
        // the stopScan in actCommand.
        mScanUtil.startScan(EnumBleFunction.RemotePowerOnOff, mCallback);
    }

    /** A progress the user can cancel, which aborts the camera's commands. */
    /** The older command utility's form: the camera it names is the one the dialog is for. */
    public final void showProgressDialog(final com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice device, final String message) {
        showProgressDialog(message);
    }

    public final void showProgressDialog(final String message) {
        // Any earlier progress is closed first, so mProgressDialog holds at most one.
        dismissProgress();
        if (mActivity.isFinishing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setCancellable(true);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setShortMessage(message);
        mProgressDialog.showDialog(new ProgressDialog.ICancellable() {
            @Override
            public void cancel() {
                // Aborting needs a target; commandEnd runs either way, so the scan resumes even
                // when the target was already cleared.
                if (mTargetDevice != null) {
                    BluetoothLibraryFacade.SINGLETON_INSTANCE.abortAll(mTargetDevice);
                }
                commandEnd();
            }
        }, false);
    }

    public final void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
            mProgressDialog = null;
        }
    }

    @Override
    public final void destroy() {
        AdbLog.trace();
        // Unlike commandEnd, destroy does not restart the scan; it only aborts the running chain
        // and closes both dialogs.
        if (mTargetDevice != null) {
            BluetoothLibraryFacade.SINGLETON_INSTANCE.abortAll(mTargetDevice);
            mTargetDevice = null;
        }
        dismissProgress();
        if (mWifiCautionDialog != null) {
            mWifiCautionDialog.dismiss();
        }
    }
}
