/*
 * Static Bluetooth LE helpers: analytics counts for remote power-on and power-off results, the BLE
 * description and Bluetooth-off dialogs, and checks of whether Bluetooth is on and whether a
 * device, saved connection or connected camera qualifies. It also holds one shared location
 * manager whose updates go to a device's Bluetooth state machine. The do-not-show-again flags are
 * shared with BluetoothAppUtil$2 to $7, which set them from checkboxes and save them on OK. The
 * RemotePowerOnOffEnabled preference works as a one-way latch: hasConnectedBleDeviceEver and
 * isConnectedToXp only set it to true, and the former returns true early once it is set.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.location.AbstractLocationReceiver;
import com.google.android.material.animation.MotionSpec$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.btconnection.BluetoothLibraryFacade;
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction;
import com.draratro.playmemories.mobile.btconnection.ManufacturerData;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.state.AbstractBluetoothState;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.GUIUtil$3;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionInfoData;
import com.draratro.playmemories.mobile.info.connection.ConnectionInfo;
import com.draratro.playmemories.mobile.location.ILocationReceiverCallback;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import com.draratro.playmemories.mobile.location.LocationReceiverManager;

public final class BluetoothAppUtil {
    /**
     * Each of the three do-not-show-again flags holds the current checkbox state of its dialog;
     * the check listeners set them and the OK listeners write them to shared preferences.
     */
    public static boolean sDoNotShowAgainLocationInfoTransferInstruction = false;
    public static boolean sDoNotShowAgainLocationOffInfoTransferInstruction = false;
    public static boolean sDoNotShowAgainBleInstruction = false;
    /**
     * The running location receiver manager, or null; read and written only inside the two
     * class-synchronized start and stop methods.
     */
    public static LocationReceiverManager sLocationReceiverManager = null;
    /**
     * SSID discriminants that hasConnectedBleDeviceEver treats as BLE-capable cameras.
     */
    public static final List<String> BLE_COMPATIBLE_DEVICE_DISCRIMINANT = Arrays.asList(new String[]{"X0", "R0", "R1"});

    /**
     * Counts a remote power result with the analytics tracker: function ordinal 1 counts power-on
     * and ordinal 2 power-off, each split by success or failure. Any other function, or a null
     * device, counts nothing.
     */
    public static void addLog(BluetoothLeDevice device, EnumBleFunction function, boolean isSuccess) {
        AdbLog.trace();
        if (device == null) {
            return;
        }
        String name = device.getName();
        if (isSuccess) {
            switch (function.ordinal()) {
                case 1:
                    AdbLog.trace();
                    Tracker tracker = Tracker.Holder.sInstance;
                    EnumVariable enumVariable = EnumVariable.SvrModel;
                    // SvrModel is read before setSvrNameByBTFriendlyName and written back after
                    // the count, so after addLog the tracker holds the same SvrModel as before.
                    String svrModel = tracker.get(enumVariable);
                    TrackerUtility.setSvrNameByBTFriendlyName(name);
                    tracker.count(EnumVariable.BtTotalNumberOfPowerOnSucceeded);
                    tracker.set(enumVariable, svrModel);
                    return;
                case 2:
                    AdbLog.trace();
                    Tracker tracker2 = Tracker.Holder.sInstance;
                    EnumVariable enumVariable2 = EnumVariable.SvrModel;
                    String svrModel2 = tracker2.get(enumVariable2);
                    TrackerUtility.setSvrNameByBTFriendlyName(name);
                    tracker2.count(EnumVariable.BtTotalNumberOfPowerOffSucceeded);
                    tracker2.set(enumVariable2, svrModel2);
                    return;
                default:
                    return;
            }
        }
        switch (function.ordinal()) {
            case 1:
                AdbLog.trace();
                Tracker tracker3 = Tracker.Holder.sInstance;
                EnumVariable enumVariable3 = EnumVariable.SvrModel;
                String svrModel3 = tracker3.get(enumVariable3);
                TrackerUtility.setSvrNameByBTFriendlyName(name);
                tracker3.count(EnumVariable.BtTotalNumberOfPowerOnFailed);
                tracker3.set(enumVariable3, svrModel3);
                return;
            case 2:
                AdbLog.trace();
                Tracker tracker4 = Tracker.Holder.sInstance;
                EnumVariable enumVariable4 = EnumVariable.SvrModel;
                String svrModel4 = tracker4.get(enumVariable4);
                TrackerUtility.setSvrNameByBTFriendlyName(name);
                tracker4.count(EnumVariable.BtTotalNumberOfPowerOffFailed);
                tracker4.set(enumVariable4, svrModel4);
                return;
            default:
                return;
        }
    }

    /**
     * OK goes through BluetoothAppUtil$3, which saves the checkbox choice before calling
     * okListener, while cancelListener is passed on unwrapped.
     */
    public static CommonCheckBoxDialog createBleDescriptionDialog(DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, Context context) {
        String title = context.getString(R.string.STRID_ble_title1);
        String description = context.getString(R.string.STRID_ble_description);
        String doNotShowAgain = context.getString(R.string.do_not_show_again);
        String btnTextOk = context.getString(R.string.ok);
        String btnTextCancel = context.getString(R.string.btn_cancel);
        // Reset so each new dialog starts unticked, and a choice left from an earlier dialog is
        // not saved by this one's OK.
        sDoNotShowAgainBleInstruction = false;
        return new CommonCheckBoxDialog(context, title, description, doNotShowAgain, new BluetoothAppUtil$2(), Boolean.valueOf(sDoNotShowAgainBleInstruction), btnTextOk, new BluetoothAppUtil$3(okListener), btnTextCancel, cancelListener, null);
    }

    /**
     * Shows a one-button dialog asking the user to turn Bluetooth on and returns it, or returns
     * null without showing anything when the activity is null or finishing.
     */
    public static AlertDialog createBleNotEnabledDialog(Activity activity, DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String message = activity.getString(R.string.STRID_ble_suggest_to_turn_on_bt);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(App.mInstance.getResources().getText(R.string.ok), listener);
        AlertDialog alertDialog = builder.create();
        // Neither the back key nor a touch outside dismisses it, so the user leaves it through the
        // OK button.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The message view is looked up only after show(), once the dialog's content view exists.
        GUIUtil.setLineSpacing((TextView) alertDialog.findViewById(android.R.id.message));
        return alertDialog;
    }

    /**
     * The icon of the camera's type, looked up from its model code as from a camera SSID.
     */
    public static int getDeviceResourceIdFromManufacturerData(ManufacturerData data) {
        // Null data gives an empty code, so the lookup string is "DIRECT-xx:model-name"; the code
        // "ABC" would give "DIRECT-xxABC:model-name".
        String modelCode = data == null ? "" : data.mModelCode;
        return GUIUtil.getDeviceResourceIdFromSsid("DIRECT-xx" + modelCode + ":model-name");
    }

    /**
     * Answers true at once if the RemotePowerOnOffEnabled preference is already true. Otherwise it
     * scans the saved connection list, skipping empty SSIDs, and on the first SSID whose
     * discriminant is in BLE_COMPATIBLE_DEVICE_DISCRIMINANT it stores true in that preference, so
     * later calls skip the scan.
     */
    public static boolean hasConnectedBleDeviceEver() {
        EnumSharedPreference preference = EnumSharedPreference.RemotePowerOnOffEnabled;
        if (SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(preference, false)) {
            return true;
        }
        ConnectionInfo info = ConnectionInfo.deserialize();
        if (info != null && !info.get().isEmpty()) {
            for (CameraConnectionInfoData connectionData : info.get()) {
                if (!TextUtils.isEmpty(connectionData.getSSID())
                        && BLE_COMPATIBLE_DEVICE_DISCRIMINANT.contains(MotionSpec$$ExternalSyntheticOutline0._getDiscriminant(connectionData.getSSID()))) {
                    SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(preference, true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * False when no adapter is returned, otherwise whether that adapter is turned on.
     */
    public static boolean isBleEnabled() {
        BluetoothAdapter adapter = BluetoothLeUtil.getAdapter();
        if (adapter == null) {
            return false;
        }
        return adapter.isEnabled();
    }

    /**
     * Wraps the advertised model code in the same pseudo-SSID form used for icons and asks whether
     * that device type is a compatible camera; an empty code is never compatible.
     */
    public static boolean isCompatibleSsid(BluetoothLeDevice device) {
        String modelCode = device.mManufacturerData.mModelCode;
        if (TextUtils.isEmpty(modelCode)) {
            return false;
        }
        return MotionSpec$$ExternalSyntheticOutline0._isCompatibleCamera(MotionSpec$$ExternalSyntheticOutline0._getDeviceType("DIRECT-xx" + modelCode + ":model-name", false));
    }

    /**
     * Looks through every known camera for a model name starting with "DSC-RX0". On the first
     * match it also sets RemotePowerOnOffEnabled, which makes hasConnectedBleDeviceEver return
     * true on later calls.
     */
    public static boolean isConnectedToXp() {
        String modelName;
        LinkedHashMap<String, BaseCamera> cameras = CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All);
        if (!zzcs.isNotNull(cameras)) {
            return false;
        }
        if (cameras.size() == 0) {
            zzcs.shouldNeverReachHere();
            return false;
        }
        for (BaseCamera baseCamera : cameras.values()) {
            modelName = baseCamera.mDdXml.mDidXml.mDeviceInfo.mModelName;
            // Cameras without a model name are skipped.
            if (TextUtils.isEmpty(modelName)) {
                AdbLog.debug();
            } else if (modelName.startsWith("DSC-RX0")) {
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.RemotePowerOnOffEnabled, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized with stopLocationReceiverManager on the class lock. A manager that is already
     * held is stopped first, so at most one is kept, and the new callback is tied to the given
     * device.
     */
    public static synchronized void startLocationReceiverManager(final BluetoothLeDevice device) {
        AdbLog.trace$1();
        if (sLocationReceiverManager != null) {
            zzcs.shouldNeverReachHere();
            stopLocationReceiverManager();
        }
        sLocationReceiverManager = new LocationReceiverManager();
        // Forwards each location update to the current states of the device's state machine.
        ILocationReceiverCallback cb = new ILocationReceiverCallback() {
            @Override
            public final void onLocationChanged(Location location) {
                BluetoothLibraryFacade facade = BluetoothLibraryFacade.SINGLETON_INSTANCE;
                com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog.trace();
                BluetoothStateMachine stateMachine = facade.getStateMachine(device);
                // The state machine is locked while its current states are iterated, so code that
                // also synchronizes on it cannot change mCurrentStates during the loop.
                synchronized (stateMachine) {
                    for (AbstractBluetoothState state : stateMachine.mCurrentStates.values()) {
                        state.onLocationUpdated(location);
                    }
                }
            }
        };
        sLocationReceiverManager.start(cb, CommonLocationSettingUtil.isChina());
    }

    /**
     * Does nothing when no manager is held. A manager whose receiver is already null is still
     * released, so sLocationReceiverManager always ends up null.
     */
    public static synchronized void stopLocationReceiverManager() {
        AdbLog.trace();
        if (sLocationReceiverManager != null) {
            LocationReceiverManager locationReceiverManager = sLocationReceiverManager;
            AdbLog.trace();
            AbstractLocationReceiver locationReceiver = locationReceiverManager.mAbstractLocationReceiver;
            if (locationReceiver == null) {
                zzcs.shouldNeverReachHere();
            } else {
                locationReceiver.stop();
                locationReceiverManager.mAbstractLocationReceiver = null;
            }
            sLocationReceiverManager = null;
        }
    }
}
