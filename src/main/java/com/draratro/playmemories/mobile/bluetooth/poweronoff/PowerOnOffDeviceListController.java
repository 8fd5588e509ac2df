/*
 * Runs a screen that lists Bluetooth LE cameras and powers them on or off remotely, either one at
 * a time or in batches. The constructor sets up a scan-progress helper and a list adapter, binds
 * them to views in the activity, starts a scan filtered to the remote power function, and wires
 * the list tap and two multi-device buttons. Scan results reach the adapter through the shared
 * scanner callback, which posts them to the UI thread. Each tap or button press destroys any
 * previous command manager before assigning a new one, so only one is held at a time. destroy()
 * tears down the manager, pending commands, the scanner and the no-target dialog.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.bluetooth.NoOpDialogClickListener;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.MultiBlePowerOffCommandManager;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.MultiBlePowerOnCommandManager;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.SingleBleCommandManager;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.SingleBleCommandManager$1;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.SingleBleCommandManager$2;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.SingleBleCommandManager$3;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.SingleBleCommandManager$4;
import com.draratro.playmemories.mobile.btconnection.AbstractBleCommandManager;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeHighPowerScanner;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.btconnection.BluetoothLibraryFacade;
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction;
import com.draratro.playmemories.mobile.btconnection.IBluetoothLeScannerCallback;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.ScanProgressController;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.UxpAlignmentDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.home.HomeActivity;
import com.draratro.playmemories.mobile.home.TopScreenStarter;
import com.draratro.playmemories.mobile.wifi.WifiCautionDialog;

import java.util.ArrayList;
import java.util.LinkedList;

import kotlin.text.StringsKt__AppendableKt;

public final class PowerOnOffDeviceListController {
    public final PowerOnOffActivity mActivity;
    public final PowerOnOffDeviceListAdapter mAdapter;
    /**
     * Null until the first tap or button press, and replaced on each later one.
     */
    public AbstractBleCommandManager mBleCommandManager;
    public final IBluetoothLeScannerCallback mCallback;
    /**
     * Built on first use and then reused, so it keeps the message it was created with. Both
     * callers pass the same string resource.
     */
    public AlertDialog mNoTargetMultiCommandDialog;
    public final UxpAlignmentDialog mUxpAlignmentDialog = new UxpAlignmentDialog();
    public final BluetoothLeHighPowerScanner mScanUtil;
    public final ScanProgressController mScanProgressController;
    public boolean mWasLocationInfoTransferSettingEnabled;

    public PowerOnOffDeviceListController(final PowerOnOffActivity activity) {
        mScanUtil = new BluetoothLeHighPowerScanner();
        // One instance serves the scanner and every command manager created here, so all of them
        // report through it.
        mCallback = new IBluetoothLeScannerCallback() {
            @Override
            public final void onBluetoothDisabled() {
                StringsKt__AppendableKt.trace();
                // Returns without action when no manager exists yet, for example when Bluetooth
                // turns off before any tap.
                if (!AdbAssert.isNotNull(mBleCommandManager)) {
                    return;
                }
                mBleCommandManager.destroy();
            }

            @Override
            public final void onDeviceListUpdated(ArrayList<BluetoothLeDevice> deviceList) {
                StringsKt__AppendableKt.trace$1();
                // The updater runnable hands the new list to the adapter on the UI thread, because
                // the scanner may call back from another thread and list views must only be
                // changed from the UI thread.
                ThreadUtil.runOnUiThread(new PowerOnOffDeviceListUpdater(mAdapter, deviceList));
            }
        };
        final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PowerOnOffActivity activity = mActivity;
                if (mBleCommandManager != null) {
                    mBleCommandManager.destroy();
                    mBleCommandManager = null;
                }
                // A fresh single-device manager shares the progress controller, scanner and
                // callback with this screen. Its four callbacks, caution dialog and adapter are
                // set after construction, and each callback is bound to this manager.
                SingleBleCommandManager bleCommandManager = new SingleBleCommandManager(activity, mScanProgressController, mScanUtil, mCallback);
                bleCommandManager.mWifiCautionDialog = new WifiCautionDialog();
                bleCommandManager.mPairingCallback = new SingleBleCommandManager$1(bleCommandManager);
                bleCommandManager.mWifiInfoCallback = new SingleBleCommandManager$2(bleCommandManager);
                bleCommandManager.mRemotePowerOnCallback = new SingleBleCommandManager$3(bleCommandManager);
                bleCommandManager.mRemotePowerOffCallback = new SingleBleCommandManager$4(bleCommandManager);
                bleCommandManager.mAdapter = mAdapter;
                mBleCommandManager = bleCommandManager;
                // Uses the tapped row position as an index into the adapter's list, so row order
                // and list order must match.
                final BluetoothLeDevice device = mAdapter.mDeviceList.get(position);
                // The UXP check comes first, so a UXP-capable device shows the alignment dialog
                // whatever its version, and the new manager is left unused for that tap. A version
                // of 25600 sends the command, 25856 opens the home-screen dialog, and any other
                // value fails the assertion with no action.
                if (device.mManufacturerData.isUxpSupported()) {
                    mUxpAlignmentDialog.show(activity);
                } else if (device.mManufacturerData.mVersion == 25600) {
                    mBleCommandManager.actCommand(device);
                } else if (device.mManufacturerData.mVersion == 25856) {
                    new TopScreenStarter<HomeActivity>(activity, HomeActivity.class).showDialog(true);
                } else {
                    device.toString();
                    AdbAssert.shouldNeverReachHere();
                }
            }
        };
        View.OnClickListener onMultiPowerOnClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (mBleCommandManager != null) {
                    mBleCommandManager.destroy();
                    mBleCommandManager = null;
                }
                // Any previous manager is destroyed above, so only this batch manager is held,
                // even if no device qualifies.
                MultiBlePowerOnCommandManager multiPowerOnManager = new MultiBlePowerOnCommandManager(mActivity, mAdapter, mScanProgressController, mScanUtil, mCallback);
                mBleCommandManager = multiPowerOnManager;
                LinkedList<BluetoothLeDevice> list = new LinkedList<>();
                // A device is queued only if it is not UXP-capable, its camera is off, it is
                // bonded, WifiHandover is neither enabled nor supported, and its version is 25600.
                // For example, a bonded, powered-off camera at version 25600 that reports
                // WifiHandover as supported is skipped.
                for (BluetoothLeDevice device : mAdapter.mDeviceList) {
                    if (device.mManufacturerData.isUxpSupported()) {
                        continue;
                    }
                    if (!device.mManufacturerData.mIsCameraOn && BluetoothLeUtil.isBonded(device) && !device.mManufacturerData.isFunctionEnabled(EnumBleFunction.WifiHandover) && !device.mManufacturerData.isFunctionSupported(EnumBleFunction.WifiHandover)) {
                        if (device.mManufacturerData.mVersion == 25600) {
                            list.add(device);
                        }
                    }
                }
                // With no qualifying device, the user sees the no-target dialog and no command is
                // sent. The manager stays assigned, and the analytics counter is not bumped.
                if (list.isEmpty()) {
                    StringsKt__AppendableKt.debug();
                    showNoTargetMultiCommandDialog(mActivity.getResources().getString(R.string.STRID_ble_no_power_on_off_camera));
                    return;
                }
                mBleCommandManager.actCommand(list);
                StringsKt__AppendableKt.trace();
                // Counted only after the batch has been handed to the manager.
                Tracker.Holder.sInstance.count(EnumVariable.BtTotalNumberOfMultiPowerOn);
            }
        };
        final View.OnClickListener onMultiPowerOffClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (mBleCommandManager != null) {
                    mBleCommandManager.destroy();
                    mBleCommandManager = null;
                }
                MultiBlePowerOffCommandManager multiPowerOffManager = new MultiBlePowerOffCommandManager(mActivity, mAdapter, mScanProgressController, mScanUtil, mCallback);
                mBleCommandManager = multiPowerOffManager;
                LinkedList<BluetoothLeDevice> list = new LinkedList<>();
                for (BluetoothLeDevice device : mAdapter.mDeviceList) {
                    // Unlike power on, there is no WifiHandover check here. A device qualifies if
                    // it is not UXP-capable, its camera is on, it is bonded, and its version is
                    // 25600.
                    if (!device.mManufacturerData.isUxpSupported() && device.mManufacturerData.mIsCameraOn && BluetoothLeUtil.isBonded(device) && device.mManufacturerData.mVersion == 25600) {
                        list.add(device);
                    }
                }
                if (list.isEmpty()) {
                    StringsKt__AppendableKt.debug();
                    showNoTargetMultiCommandDialog(mActivity.getResources().getString(R.string.STRID_ble_no_power_on_off_camera));
                    return;
                }
                mBleCommandManager.actCommand(list);
                StringsKt__AppendableKt.trace();
                Tracker.Holder.sInstance.count(EnumVariable.BtTotalNumberOfMultiPowerOff);
            }
        };
        // Starts hidden. The no-argument Handler is tied to the looper of the thread running this
        // constructor, which is where the ticker runnable will later be posted.
        ScanProgressController scanProgressController = new ScanProgressController();
        scanProgressController.mIsVisible = false;
        scanProgressController.mHandler = new Handler();
        mScanProgressController = scanProgressController;
        // The listeners above read mActivity only when they run, so setting it here is early
        // enough.
        mActivity = activity;
        ListView listView = (ListView) activity.findViewById(R.id.bluetooth_activity_list);
        PowerOnOffDeviceListAdapter powerOnOffDeviceListAdapter = new PowerOnOffDeviceListAdapter(mActivity);
        powerOnOffDeviceListAdapter.mTextView = (TextView) mActivity.findViewById(R.id.bluetooth_activity_text);
        // The list starts empty and is filled only by scan updates through the callback.
        powerOnOffDeviceListAdapter.mDeviceList = new ArrayList<>();
        powerOnOffDeviceListAdapter.mLayoutInflater = (LayoutInflater) mActivity.getSystemService("layout_inflater");
        powerOnOffDeviceListAdapter.mIsDisplayedList = false;
        mAdapter = powerOnOffDeviceListAdapter;
        // The adapter is attached and assigned before the scan starts, because the scan callback
        // uses mAdapter as soon as results arrive.
        listView.setAdapter(powerOnOffDeviceListAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        // Scans only for devices offering remote power on/off, and sends both disable events and
        // list updates to mCallback.
        mScanUtil.startScan(EnumBleFunction.RemotePowerOnOff, mCallback);
        ((TextView) activity.findViewById(R.id.multi_power_off)).setOnClickListener(onMultiPowerOffClickListener);
        ((TextView) activity.findViewById(R.id.multi_power_on)).setOnClickListener(onMultiPowerOnClickListener);
    }

    private void showNoTargetMultiCommandDialog(String message) {
        StringsKt__AppendableKt.trace();
        // An empty or null message fails the assertion and returns without showing anything.
        if (TextUtils.isEmpty(message)) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        // The dialog is built only once. Later calls show the same dialog, even if the message
        // argument differs.
        if (mNoTargetMultiCommandDialog == null) {
            StringsKt__AppendableKt.trace$1();
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage(message);
            // Not cancelable, so only the OK button, whose listener does nothing extra, closes it.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new NoOpDialogClickListener());
            mNoTargetMultiCommandDialog = builder.create();
        }
        mNoTargetMultiCommandDialog.show();
        // Spacing is applied after show(), because the dialog's message view is created only when
        // the dialog is shown.
        GUIUtil.setLineSpacing((TextView) mNoTargetMultiCommandDialog.findViewById(android.R.id.message));
    }

    /**
     * Stops this screen's background work in order: the progress ticker, the current manager,
     * pending commands on every state machine the facade holds, and then the scanner.
     */
    public final void destroy() {
        // Removes a pending ticker so the progress display is not updated after teardown.
        mScanProgressController.mHandler.removeCallbacks(mScanProgressController.mTickerRunnable);
        if (mBleCommandManager != null) {
            mBleCommandManager.destroy();
        }
        BluetoothLibraryFacade facade = BluetoothLibraryFacade.SINGLETON_INSTANCE;
        AdbLog.trace();
        // Goes over every state machine of the process-wide facade, not only ones started from
        // this screen.
        for (BluetoothStateMachine machine : facade.mStateMachines) {
            machine.abortAllCommand();
        }
        BluetoothLeHighPowerScanner mScanUtil = this.mScanUtil;
        // The scan is stopped before the scanner itself is destroyed.
        mScanUtil.stopScan();
        mScanUtil.destroy();
        StringsKt__AppendableKt.trace();
        // If the no-target dialog was never created, the assertion fires and the method returns
        // here. Otherwise the dialog is dismissed and cleared.
        if (mNoTargetMultiCommandDialog == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        mNoTargetMultiCommandDialog.dismiss();
        mNoTargetMultiCommandDialog = null;
    }
}
