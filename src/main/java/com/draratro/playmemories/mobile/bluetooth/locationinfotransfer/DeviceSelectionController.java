/*
 * Runs a camera-selection screen for location info transfer. It lists cameras from pairing history
 * in one layout and cameras found by a low-power BLE scan in another, and handles taps on either.
 * Tapping a paired row switches the configured camera: it stops the location service, saves the
 * new address and name, and restarts the service when a local broadcast reports the stop. Tapping
 * a scanned row can stop scanning and the service, show a progress dialog and start pairing
 * through BluetoothLibraryFacade; the pairing callbacks save the result, resume scanning, rebuild
 * both lists and restart the service if a camera is configured. The owner must call destroy to
 * stop scanning, cancel a pending pairing and dismiss dialogs.
 */
package com.draratro.playmemories.mobile.bluetooth.locationinfotransfer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.measurement.zzha;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.DialogUtil;
import com.draratro.playmemories.mobile.bluetooth.LocationSettingsClickListener;
import com.draratro.playmemories.mobile.bluetooth.PairingHistoryUtil;
import com.draratro.playmemories.mobile.btconnection.AbstractBluetoothLeScanner;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeLowPowerScanner;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.btconnection.BluetoothLibraryFacade;
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction;
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothPairingError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothLeScannerCallback;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPairingCallback;
import com.draratro.playmemories.mobile.btconnection.ManufacturerData;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.dialog.UxpAlignmentDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.home.HomeActivity;
import com.draratro.playmemories.mobile.home.TopScreenStarter;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class DeviceSelectionController {
    /**
     * Static lock that guards mFoundDevices between the scan callback, which rebuilds the map, and
     * updateFoundDeviceList, which reads it. Because it is static, every instance of the
     * controller shares it.
     */
    public static final Object sLockObject = new Object();
    public final Activity mActivity;
    /**
     * Created and started in the constructor with EnumTargetVersionId.Any. It is stopped while a
     * pairing runs, restarted by the Cancel button and by the success and failure callbacks, and
     * destroyed in destroy.
     */
    public final BluetoothLeLowPowerScanner mBluetoothScanUtil;
    /**
     * Camera taken from a tapped scanned row. The pairing callbacks read it, destroy passes it to
     * cancelPairing when it is non-null, and onPairingSuccess and onPairingFailure reset it to
     * null.
     */
    public BluetoothLeDevice mTargetDevice;
    /**
     * Latest scan result keyed by Bluetooth address. It holds only devices whose manufacturer data
     * supports LocationInfoTransfer, and its insertion order sets the row order.
     */
    public final LinkedHashMap<String, BluetoothLeDevice> mFoundDevices = new LinkedHashMap<>();
    /**
     * The dialog references below are kept so that a guard can skip a second copy while one is
     * showing, and so that destroy or a replacement can dismiss them.
     */
    public AlertDialog mLocationDisabledDialog;
    public AlertDialog mPairingFailedDialog;
    public ProgressDialog mPairingProgressDialog;
    /**
     * Both layouts are looked up once in the constructor, so the activity's content view must
     * already contain these ids.
     */
    public final LinearLayout mPairedDeviceList;
    public final LinearLayout mFoundDeviceList;
    public AlertDialog mAleadyBondedDialog;
    /**
     * Becomes true the first time the found list has a row and is never reset to false after the
     * constructor. It keeps the not-found message hidden from then on.
     */
    public boolean mIsDisplayedList;
    /**
     * True from a paired-row tap until the service-stopped broadcast arrives. While it is set,
     * further paired-row taps are rejected, so only one stop-and-restart runs at a time.
     */
    public boolean mIsRestartingService;
    public final UxpAlignmentDialog mUxpAlignmentDialog = new UxpAlignmentDialog();
    public CommonCheckBoxDialog mCameraInstructionDialog;
    /**
     * Addresses of the cameras in mPairedDevices, rebuilt by refreshList. updateFoundDeviceList
     * uses them to keep already-paired cameras out of the found list.
     */
    public final ArrayList<String> mPairedDevicesAddress = new ArrayList<>();
    
    /**
     * Replaced on each refreshList by the map from PairingHistoryUtil.getDeviceSupportingFunction,
     * which is keyed by device and carries each device's manufacturer data.
     */
    public LinkedHashMap<BluetoothDevice, ManufacturerData> mPairedDevices = new LinkedHashMap<>();
    
    /**
     * Handles taps on paired rows. It is synchronized on the listener instance, so two taps cannot
     * both pass the restart check at the same time.
     */
    public final View.OnClickListener mPairedCameraClickListener = new View.OnClickListener() {
        @Override
        public final synchronized void onClick(final View view) {
            // refreshList sets each paired row's tag to its BluetoothDevice.
            final BluetoothDevice device = (BluetoothDevice) view.getTag();
            if (DeviceSelectionController.this.mIsRestartingService)
            {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            if (device == null)
            {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            else if (device.getAddress().equals(LocationInfoTransferUtil.getConfiguredCameraAddress()))
            {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            else
            {
                DeviceSelectionController.this.mIsRestartingService = true;
                // The receiver is registered before the service is asked to stop, so a stop
                // broadcast sent in reply is received. The receiver then restarts the service and
                // unregisters itself.
                LocalBroadcastManager.getInstance(DeviceSelectionController.this.mActivity).registerReceiver(DeviceSelectionController.this.mLocalBroadcastReceiver, new IntentFilter("action_location_info_service_changed"));
                LocationInfoTransferUtil.stopService(DeviceSelectionController.this.mActivity);
                final String str = device.getAddress();
                // Address and name go to the same preference keys that onPairingSuccess writes.
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraAddress, str);
                final String deviceName = device.getName();
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraName, deviceName);
                // The caution dialog appears only when a camera is configured and location is off.
                // refreshList then moves the check mark to the new camera.
                DeviceSelectionController.showCautionDialogIfLocationIsDisabled(DeviceSelectionController.this);
                DeviceSelectionController.this.refreshList();
                return;
            }
        }
    };
    /**
     * Finishes a camera switch started by mPairedCameraClickListener. It is registered only for
     * the action_location_info_service_changed action.
     */
    public final BroadcastReceiver mLocalBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            final Activity activity = DeviceSelectionController.this.mActivity;
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && "action_location_info_service_changed".equals(intent.getAction())) {
                // Only the extra_service_stopped value completes the switch. Any other value
                // leaves the receiver registered and mIsRestartingService set, so paired-row taps
                // stay blocked.
                if ("extra_service_stopped".equals(intent.getStringExtra("extra"))) {
                    LocationInfoTransferUtil.startService(activity);
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(DeviceSelectionController.this.mLocalBroadcastReceiver);
                    DeviceSelectionController.this.mIsRestartingService = false;
                }
                else {
                    AdbAssert.shouldNeverReachHere();
                }
            }
        }
    };
    /**
     * Chooses the action for a scanned row from its manufacturer data. A device that supports UXP
     * only opens the alignment dialog. Version 25600 pairs or warns about an existing bond,
     * version 25856 opens the HomeActivity dialog, and any other version asserts.
     */
    public final View.OnClickListener mScannedCameraClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
            final Activity activity = DeviceSelectionController.this.mActivity;
            // updateFoundDeviceList sets each scanned row's tag to its BluetoothLeDevice. Storing
            // it here lets the pairing callbacks and destroy use it later.
            DeviceSelectionController.this.mTargetDevice = (BluetoothLeDevice) view.getTag();
            if (DeviceSelectionController.this.mTargetDevice == null) {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            if (DeviceSelectionController.this.mTargetDevice.mManufacturerData.isUxpSupported()) {
                DeviceSelectionController.this.mUxpAlignmentDialog.show(activity);
                return;
            }
            else if (DeviceSelectionController.this.mTargetDevice.mManufacturerData.mVersion == 25600) {
                // For version 25600, a device that is already bonded while
                // isPairingWorkaroundNeeded returns true gets a dialog pointing to Bluetooth
                // settings instead of a pairing attempt.
                if (BluetoothLeUtil.isPairingWorkaroundNeeded() && BluetoothLeUtil.isBonded(DeviceSelectionController.this.mTargetDevice)) {
                    // The dialog is skipped when the activity is gone or finishing, or when one is
                    // already showing, so dialogs never stack.
                    if (activity != null && !activity.isFinishing() && (DeviceSelectionController.this.mAleadyBondedDialog == null || !DeviceSelectionController.this.mAleadyBondedDialog.isShowing())) {
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                        alertDialog.setMessage(R.string.STRID_location_info_transfer_unpair_cameras);
                        alertDialog.setPositiveButton(R.string.menusetting, new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(final DialogInterface dialog, final int which) {
                                // Opens the system Bluetooth settings screen through its standard
                                // intent action.
                                DeviceSelectionController.this.mActivity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                            }
                        });
                        alertDialog.setNegativeButton(R.string.btn_cancel, null);
                        (DeviceSelectionController.this.mAleadyBondedDialog = alertDialog.create()).setCancelable(false);
                        DeviceSelectionController.this.mAleadyBondedDialog.setCanceledOnTouchOutside(false);
                        DeviceSelectionController.this.mAleadyBondedDialog.show();
                    }
                }
                else {
                    // Only the dialog is guarded. The service stop, scan stop and pairing below
                    // run even if the dialog was not shown.
                    if (activity != null && !activity.isFinishing() && (DeviceSelectionController.this.mPairingProgressDialog == null || !DeviceSelectionController.this.mPairingProgressDialog.isShowing())) {
                        (DeviceSelectionController.this.mPairingProgressDialog = new ProgressDialog(activity)).setProgressStyle(0);
                        DeviceSelectionController.this.mPairingProgressDialog.setMessage(activity.getResources().getString(R.string.STRID_location_info_transfer_pairing_2));
                        // The positive button is Cancel. It undoes what pairing start did: it
                        // cancels pairing, resumes scanning, and restarts the service only if a
                        // camera is still configured.
                        DeviceSelectionController.this.mPairingProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, App.mInstance.getResources().getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(final DialogInterface dialog, final int which) {
                                BluetoothLibraryFacade.SINGLETON_INSTANCE.cancelPairing(DeviceSelectionController.this.mTargetDevice);
                                DeviceSelectionController.this.dismissProcessingDialog();
                                DeviceSelectionController.this.mBluetoothScanUtil.startScan(EnumBleFunction.Any, DeviceSelectionController.this.mBluetoothScanUtilCallback);
                                DeviceSelectionController.this.refreshList();
                                if (LocationInfoTransferUtil.isCameraConfigured()) {
                                    LocationInfoTransferUtil.startService(DeviceSelectionController.this.mActivity);
                                }
                            }
                        });
                        DeviceSelectionController.this.mPairingProgressDialog.setCancelable(false);
                        DeviceSelectionController.this.mPairingProgressDialog.setCanceledOnTouchOutside(false);
                        DeviceSelectionController.this.mPairingProgressDialog.show();
                    }
                    // The service and the scan stop before pairing begins. The Cancel button,
                    // onPairingSuccess and onPairingFailure each restart scanning, and they
                    // restart the service only when a camera is configured.
                    LocationInfoTransferUtil.stopService(activity);
                    DeviceSelectionController.this.mBluetoothScanUtil.stopScan();
                    final BluetoothLibraryFacade facade = BluetoothLibraryFacade.SINGLETON_INSTANCE;
                    final BluetoothLeDevice mTargetDevice = DeviceSelectionController.this.mTargetDevice;
                    final IBluetoothPairingCallback mPairingCallback = DeviceSelectionController.this.mPairingCallback;
                    facade.getClass();
                    AdbLog.trace();
                    // Inside this branch the version is always 25600, so the ternary picks
                    // EnumBluetoothCommand.Pairing. Results arrive through mPairingCallback.
                    facade.startAfterCompletionOfAnotherDevice(mTargetDevice, (mTargetDevice != null && mTargetDevice.mManufacturerData.mVersion == 25856) ? EnumBluetoothCommand.ContinuousConnection : EnumBluetoothCommand.Pairing, mPairingCallback, false);
                }
            }
            else if (DeviceSelectionController.this.mTargetDevice.mManufacturerData.mVersion == 25856) {
                // For version 25856 no pairing starts. A TopScreenStarter dialog for HomeActivity
                // is shown instead.
                new TopScreenStarter<>(activity, HomeActivity.class).showDialog(true);
            }
            else {
                Objects.toString(DeviceSelectionController.this.mTargetDevice);
                AdbAssert.shouldNeverReachHere();
            }
        }
    };
    
    /**
     * Scanner callback that refreshes the found-camera data.
     */
    public final IBluetoothLeScannerCallback mBluetoothScanUtilCallback = new IBluetoothLeScannerCallback() {
        @Override
        public final void onBluetoothDisabled() {
            StringsKt__AppendableKt.trace();
        }

        @Override
        public final void onDeviceListUpdated(final ArrayList<BluetoothLeDevice> list) {
            // The map is cleared and refilled under the lock, so the UI never iterates a
            // half-built map. For example, a scan list of three devices where two support
            // LocationInfoTransfer leaves two entries.
            synchronized (sLockObject) {
                mFoundDevices.clear();
                for (final BluetoothLeDevice device : list) {
                    if (device.mManufacturerData.isFunctionSupported(EnumBleFunction.LocationInfoTransfer)) {
                        DeviceSelectionController.this.mFoundDevices.put(device.mBluetoothDevice.getAddress(), device);
                    }
                }
            }
            // Rows are rebuilt on the UI thread because the callback may not run on it, and views
            // must be changed there.
            DeviceSelectionController.this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    DeviceSelectionController.this.updateFoundDeviceList();
                }
            });
        }
    };
    /**
     * Pairing callback. onCancel and onPairingStarted only trace, while success and failure both
     * return the screen to scanning on the UI thread.
     */
    public final IBluetoothPairingCallback mPairingCallback = new IBluetoothPairingCallback() {
        @Override
        public final void onCancel() {
            StringsKt__AppendableKt.trace();
        }

        @Override
        public final void onPairingFailure(final EnumBluetoothPairingError error) {
            DeviceSelectionController.this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Clearing the target first means destroy will not cancel a pairing that has
                    // already ended.
                    DeviceSelectionController.this.mTargetDevice = null;
                    DeviceSelectionController.this.dismissProcessingDialog();
                    DeviceSelectionController.this.mBluetoothScanUtil.startScan(EnumBleFunction.Any, mBluetoothScanUtilCallback);
                    DeviceSelectionController.this.refreshList();
                    final Activity activity = DeviceSelectionController.this.mActivity;
                    // If the activity is gone or finishing, or a failure dialog is already
                    // showing, no new dialog appears, but the service still restarts when a camera
                    // is configured.
                    if (activity == null || activity.isFinishing() || (DeviceSelectionController.this.mPairingFailedDialog != null && DeviceSelectionController.this.mPairingFailedDialog.isShowing())) {
                        if (LocationInfoTransferUtil.isCameraConfigured()) {
                            LocationInfoTransferUtil.startService(DeviceSelectionController.this.mActivity);
                        }
                        return;
                    }
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    alertDialog.setMessage(activity.getResources().getString(R.string.STRID_location_info_transfer_pairing_failed));
                    alertDialog.setPositiveButton(App.mInstance.getResources().getText(R.string.ok), null);
                    (DeviceSelectionController.this.mPairingFailedDialog = alertDialog.create()).setCancelable(false);
                    DeviceSelectionController.this.mPairingFailedDialog.setCanceledOnTouchOutside(false);
                    DeviceSelectionController.this.mPairingFailedDialog.show();
                    // Line spacing is set after show, once the dialog's message view exists.
                    GUIUtil.setLineSpacing((TextView)DeviceSelectionController.this.mPairingFailedDialog.findViewById(android.R.id.message));
                    if (LocationInfoTransferUtil.isCameraConfigured()) {
                        LocationInfoTransferUtil.startService(DeviceSelectionController.this.mActivity);
                    }
                }
            });
        }

        @Override
        public final void onPairingStarted() {
            StringsKt__AppendableKt.trace();
        }

        @Override
        public final void onPairingSuccess() {
            DeviceSelectionController.this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The camera is saved to pairing history before refreshList runs further down,
                    // and its address and name are written to the same keys a paired-row tap uses.
                    PairingHistoryUtil.savePairedDevice(DeviceSelectionController.this.mTargetDevice);
                    final String address = DeviceSelectionController.this.mTargetDevice.mBluetoothDevice.getAddress();
                    SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraAddress, address);
                    final String name = DeviceSelectionController.this.mTargetDevice.getName();
                    SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraName, name);
                    final String name2 = DeviceSelectionController.this.mTargetDevice.getName();
                    StringsKt__AppendableKt.trace();
                    final Tracker sInstance = Tracker.Holder.sInstance;
                    final EnumVariable svrModel = EnumVariable.SvrModel;
                    // SvrModel is read before setSvrNameByBTFriendlyName and written back after
                    // the count. This way it holds the same value afterwards, whatever the name
                    // call did to it.
                    final String value = sInstance.get(svrModel);
                    TrackerUtility.setSvrNameByBTFriendlyName(name2);
                    sInstance.count(EnumVariable.BtTotalNumberOfPairingSucceededInBlit);
                    sInstance.set(svrModel, value);
                    // The target is cleared before scanning resumes, so destroy will not cancel a
                    // pairing that has already completed.
                    DeviceSelectionController.this.mTargetDevice = null;
                    DeviceSelectionController.this.dismissProcessingDialog();
                    DeviceSelectionController.this.mBluetoothScanUtil.startScan(EnumBleFunction.Any, DeviceSelectionController.this.mBluetoothScanUtilCallback);
                    DeviceSelectionController.this.refreshList();
                    if (LocationInfoTransferUtil.isCameraConfigured()) {
                        LocationInfoTransferUtil.startService(DeviceSelectionController.this.mActivity);
                    }
                    final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(DeviceSelectionController.this.mActivity);
                    final EnumSharedPreference doNotShowAgain_LocationInfoTransferStartFunctionOnCamera = EnumSharedPreference.DoNotShowAgain_LocationInfoTransferStartFunctionOnCamera;
                    // When the do-not-show-again flag for the camera instruction reads true, the
                    // instruction is skipped and only the location caution may appear.
                    if (Tracker$$ExternalSyntheticOutline0.m(instance, doNotShowAgain_LocationInfoTransferStartFunctionOnCamera, "defaultSharedPreference", false)) {
                        DeviceSelectionController.showCautionDialogIfLocationIsDisabled(DeviceSelectionController.this);
                        return;
                    }
                    if (DeviceSelectionController.this.mActivity != null && !DeviceSelectionController.this.mActivity.isFinishing() && LocationInfoTransferUtil.isCameraConfigured()) {
                        // Any earlier instruction dialog is dismissed so only one is shown.
                        if (DeviceSelectionController.this.mCameraInstructionDialog != null) {
                            DeviceSelectionController.this.mCameraInstructionDialog.dismiss();
                        }
                        // Pressing the dialog button chains into the location caution, so the
                        // caution follows the instruction. The result is checked for null before
                        // show.
                        DeviceSelectionController.this.mCameraInstructionDialog = DialogUtil.createDoNotShowAgainDialog(DeviceSelectionController.this.mActivity, R.string.STRID_location_info_of_cameras_on, EnumSharedPreference.DoNotShowAgain_LocationInfoTransferStartFunctionOnCamera, new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(final DialogInterface dialog, final int which) {
                                DeviceSelectionController.showCautionDialogIfLocationIsDisabled(DeviceSelectionController.this);
                            }
                        });
                        if (DeviceSelectionController.this.mCameraInstructionDialog != null) {
                            DeviceSelectionController.this.mCameraInstructionDialog.show();
                        }
                    }
                }
            });
        }
    };
    
    /**
     * Must run after the activity's content view is set, because it looks up views and refreshList
     * inflates rows into them. refreshList runs before the scanner exists, while mFoundDevices is
     * still empty. Scan results go through runOnUiThread, so they are drawn only after this
     * constructor returns.
     */
    public DeviceSelectionController(final Activity activity) {
        super();
        this.mActivity = activity;
        this.mPairedDeviceList = (LinearLayout) this.mActivity.findViewById(R.id.location_info_transfer_paired_device_list);
        this.mFoundDeviceList = (LinearLayout)this.mActivity.findViewById(R.id.location_info_transfer_found_device_list);
        this.refreshList();
        (this.mBluetoothScanUtil = new BluetoothLeLowPowerScanner(AbstractBluetoothLeScanner.EnumTargetVersionId.Any)).startScan(EnumBleFunction.Any, this.mBluetoothScanUtilCallback);
        this.mIsDisplayedList = false;
    }
    
    /**
     * Shows the turn-on-location dialog only when the activity is alive, a camera is configured
     * and zzha.isLocationEnabled returns false. Any earlier copy is dismissed first. The
     * cancel-labelled positive button only closes the dialog, and the negative button is handled
     * by LocationSettingsClickListener.
     */
    public static void showCautionDialogIfLocationIsDisabled(final DeviceSelectionController deviceSelectionController) {
        final Activity activity = deviceSelectionController.mActivity;
        if (activity != null && !activity.isFinishing() && LocationInfoTransferUtil.isCameraConfigured() && !zzha.isLocationEnabled(activity)) {
            if (deviceSelectionController.mLocationDisabledDialog != null) {
                deviceSelectionController.mLocationDisabledDialog.dismiss();
            }
            deviceSelectionController.mLocationDisabledDialog = new AlertDialog.Builder(activity).setMessage(R.string.STRID_location_info_transfer_turn_on_location_to_start).setPositiveButton(R.string.btn_cancel, null).setNegativeButton(R.string.STRID_conect_fail_button, new LocationSettingsClickListener(activity)).create();
            deviceSelectionController.mLocationDisabledDialog.setCancelable(false);
            deviceSelectionController.mLocationDisabledDialog.setCanceledOnTouchOutside(false);
            deviceSelectionController.mLocationDisabledDialog.show();
            // Applied after show, once the message view exists.
            GUIUtil.setLineSpacing((TextView)deviceSelectionController.mLocationDisabledDialog.findViewById(android.R.id.message));
        }
    }
    
    /**
     * Releases what the controller started: it dismisses dialogs, stops and then destroys the
     * scanner, and cancels pairing if a target is still set. After this call the controller should
     * not be used, since the scanner is destroyed.
     */
    public final void destroy() {
        if (this.mPairingFailedDialog != null) {
            this.mPairingFailedDialog.dismiss();
            this.mPairingFailedDialog = null;
        }
        this.dismissProcessingDialog();
        this.mBluetoothScanUtil.stopScan();
        this.mBluetoothScanUtil.destroy();
        if (this.mTargetDevice != null) {
            BluetoothLibraryFacade.SINGLETON_INSTANCE.cancelPairing(this.mTargetDevice);
        }
        if (this.mLocationDisabledDialog != null) {
            this.mLocationDisabledDialog.dismiss();
            this.mLocationDisabledDialog = null;
        }
        if (this.mCameraInstructionDialog != null) {
            this.mCameraInstructionDialog.dismiss();
            this.mCameraInstructionDialog = null;
        }
    }
    
    /**
     * Safe to call repeatedly. The field is set to null so the guard in the scanned-row listener
     * can create a new dialog next time.
     */
    public final void dismissProcessingDialog() {
        if (this.mPairingProgressDialog == null) {
            return;
        }
        this.mPairingProgressDialog.dismiss();
        this.mPairingProgressDialog = null;
    }
    
    /**
     * Rebuilds the paired rows first and then the found rows, because the found list filters on
     * mPairedDevicesAddress. For example, with A and B paired and a scan finding B and C (C at
     * version 26112), the found list shows only C.
     */
    public final void refreshList() {
        this.mPairedDevices.clear();
        this.mPairedDevicesAddress.clear();
        this.mPairedDevices = PairingHistoryUtil.getDeviceSupportingFunction();
        if (!this.mPairedDevices.isEmpty()) {
            for (final BluetoothDevice device : this.mPairedDevices.keySet()) {
                this.mPairedDevicesAddress.add(device.getAddress());
            }
        }
        this.mPairedDeviceList.removeAllViews();
        final Activity mActivity = this.mActivity;
        // Wrapper around the paired list, hidden as a whole when there is nothing to show.
        final LinearLayout linearLayout = (LinearLayout) mActivity.findViewById(R.id.location_info_transfer_paired_device_list_layout);
        if (this.mPairedDevices.isEmpty()) {
            // With no paired cameras, the whole paired section is removed from layout.
            linearLayout.setVisibility(View.GONE);
        }
        else {
            linearLayout.setVisibility(View.VISIBLE);
            for (final BluetoothDevice device : this.mPairedDevices.keySet()) {
                final ManufacturerData manufacturerData = this.mPairedDevices.get(device);
                final View inflate = this.mActivity.getLayoutInflater().inflate(R.layout.location_info_transfer_paired_device_selection_row, null);
                final TextView textView = (TextView) inflate.findViewById(R.id.location_info_transfer_paired_device_selection_row_camera_name);
                final ImageView imageView = (ImageView) inflate.findViewById(R.id.location_info_transfer_paired_device_selection_row_camera_icon);
                final ImageView imageView2 = (ImageView) inflate.findViewById(R.id.location_info_transfer_paired_device_selection_row_check);
                BluetoothAppUtil.getDeviceResourceIdFromManufacturerData(manufacturerData);
                // Every paired row gets the device_alpha drawable.
                imageView.setImageResource(R.drawable.device_alpha);
                // The configured camera gets a check mark and the name from
                // LocationInfoTransferUtil. Other rows are unchecked and show the device's own
                // Bluetooth name.
                if (device.getAddress().equals(LocationInfoTransferUtil.getConfiguredCameraAddress())) {
                    imageView2.setVisibility(View.VISIBLE);
                    textView.setText(LocationInfoTransferUtil.getConfiguredCameraName());
                }
                else {
                    imageView2.setVisibility(View.GONE);
                    textView.setText(device.getName());
                }
                // mPairedCameraClickListener reads this tag.
                inflate.setTag(device);
                inflate.setOnClickListener(this.mPairedCameraClickListener);
                this.mPairedDeviceList.addView(inflate);
            }
        }
        this.updateFoundDeviceList();
    }
    
    /**
     * Runs on the UI thread, called from refreshList and from the scan callback. It rebuilds the
     * found rows from mFoundDevices.
     */
    public final void updateFoundDeviceList() {
        this.mFoundDeviceList.removeAllViews();
        final TextView textView = (TextView)this.mActivity.findViewById(R.id.location_info_transfer_not_found_message);
        // The lock is held for the whole loop, so the scan callback cannot clear or refill the map
        // while it is being read.
        synchronized (DeviceSelectionController.sLockObject) {
            for (final BluetoothLeDevice bluetoothLeDevice : this.mFoundDevices.values()) {
                boolean isListed = false;
                // Rules for listing a device. Any address in mPairedDevicesAddress is skipped.
                // Versions 26112 and 25856 are listed. Version 25600 is listed only when its
                // Pairing function is enabled. Every other version is skipped. For example, a
                // 25600 camera with Pairing disabled gets no row.
                check: {
                    if (!this.mPairedDevicesAddress.contains(bluetoothLeDevice.mBluetoothDevice.getAddress())) {
                        final ManufacturerData mManufacturerData = bluetoothLeDevice.mManufacturerData;
                        switch (mManufacturerData.mVersion) {
                            default: {
                                isListed = false;
                                break check;
                            }
                            case 26112:
                            case 25856: {
                                isListed = true;
                                break check;
                            }
                            case 25600: {
                                isListed = mManufacturerData.isFunctionEnabled(EnumBleFunction.Pairing);
                                break check;
                            }
                        }
                    }
                    // Reached only when the address is already paired, because every switch case
                    // leaves the block first.
                    isListed = false;
                }
                if (!isListed) {
                    continue;
                }
                final View inflate = this.mActivity.getLayoutInflater().inflate(R.layout.location_info_transfer_paired_device_selection_row, null);
                final TextView textView2 = (TextView)inflate.findViewById(R.id.location_info_transfer_paired_device_selection_row_camera_name);
                final ImageView imageView = (ImageView)inflate.findViewById(R.id.location_info_transfer_paired_device_selection_row_camera_icon);
                final ImageView imageView2 = (ImageView)inflate.findViewById(R.id.location_info_transfer_paired_device_selection_row_check);
                textView2.setText(bluetoothLeDevice.getName());
                BluetoothAppUtil.getDeviceResourceIdFromManufacturerData(bluetoothLeDevice.mManufacturerData);
                imageView.setImageResource(R.drawable.device_alpha);
                imageView2.setVisibility(View.GONE);
                // mScannedCameraClickListener reads this tag and stores it as mTargetDevice.
                inflate.setTag(bluetoothLeDevice);
                inflate.setOnClickListener(this.mScannedCameraClickListener);
                this.mFoundDeviceList.addView(inflate);
            }
        }
        // The not-found message is shown only until a device has been listed once.
        boolean isEmpty;
        // For example, a first update with two rows sets the flag and hides the message. A later
        // update with zero rows keeps it hidden. Only before any row has appeared does zero rows
        // show it.
        if (!(isEmpty = this.mFoundDeviceList.getChildCount() == 0)) {
            this.mIsDisplayedList = true;
        }
        if (this.mIsDisplayedList || !isEmpty) {
            textView.setVisibility(View.GONE);
        }
        else {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
