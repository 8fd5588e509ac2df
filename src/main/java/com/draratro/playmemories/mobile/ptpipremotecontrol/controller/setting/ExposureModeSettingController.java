/*
 * Shows an icon picker for the camera's exposure program mode and sends the chosen mode back to
 * the camera over PTP-IP. show() builds an IconSelectionDialog, fills it through updateDisplay()
 * and broadcasts a shown event. onDismiss broadcasts the matching dismissed event. updateDisplay()
 * rebuilds mCandidates and the icon list together from the current property dataset, so
 * onIconSelected can map a tapped index back to a mode and send it with this controller as the
 * callback. The two set-value callbacks close the progress dialog and, if the picker is still
 * showing, re-enable and close it; the property-change and PTP-initialized callbacks refresh the
 * picker on the UI thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureModeSettingController extends AbstractSettingDialogController implements DevicePropertySetter.IDevicePropertySetterCallback {
    /**
     * Modes offered in the picker, kept in the same order as the icon list passed to updateView,
     * so a selected index i is also index i here; cleared and rebuilt on each successful
     * updateDisplay.
     */
    public ArrayList mCandidates;
    /**
     * Dataset read by the latest updateDisplay; onIconSelected uses its data type to encode the
     * chosen mode's value.
     */
    public DevicePropInfoDataset mDevicePropInfoDataset;

    public ExposureModeSettingController(Activity activity, BaseCamera camera, MessageController messageController) {
        super(activity, camera, messageController);
    }

    /**
     * Maps a mode to its drawable by enum ordinal. Ordinals that have no dedicated icon call
     * AdbAssert.notImplemented() and get btn_setting_unknown.
     */
    public static int getIconResId(EnumExposureProgramMode enumExposureProgramMode) {
        // Cases follow the declaration order of EnumExposureProgramMode.
        switch (enumExposureProgramMode.ordinal()) {
            case 1:
                return R.drawable.btn_mode_pasm_m;
            case 2:
                return R.drawable.btn_mode_pasm_p;
            case 3:
                return R.drawable.btn_mode_pasm_a;
            case 4:
                return R.drawable.btn_mode_pasm_s;
            case 5:
            case 6:
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            case 7:
                return R.drawable.btn_mode_portrait;
            case 8:
                return R.drawable.btn_mode_auto;
            case 9:
                return R.drawable.btn_mode_auto_advance;
            case 10:
            case 11:
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            case 12:
                return R.drawable.btn_mode_sport;
            case 13:
                return R.drawable.btn_mode_evening;
            case 14:
                return R.drawable.btn_mode_night;
            case 15:
                return R.drawable.btn_mode_scene;
            case 16:
                return R.drawable.btn_mode_macro;
            case 17:
                return R.drawable.btn_mode_nighthand;
            case 18:
                return R.drawable.btn_mode_nightportrait;
            case 19:
                return R.drawable.btn_mode_shake;
            case 20:
                return R.drawable.btn_mode_pet;
            case 21:
                return R.drawable.btn_mode_gourmet;
            case 22:
                return R.drawable.btn_mode_fireworks;
            case 23:
                return R.drawable.btn_mode_highsensitivity;
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            case 29:
                return R.drawable.btn_mode_3dpano;
            case 30:
                return R.drawable.btn_mode_pano;
            case 31:
                return R.drawable.btn_mode_movie_p;
            case 32:
                return R.drawable.btn_mode_movie_a;
            case 33:
                return R.drawable.btn_mode_movie_s;
            case 34:
                return R.drawable.btn_mode_movie_m;
            case 35:
                return R.drawable.btn_mode_movie_auto;
            case 36:
                break;
            case 37:
                return R.drawable.btn_mode_sq_p;
            case 38:
                return R.drawable.btn_mode_sq_a;
            case 39:
                return R.drawable.btn_mode_sq_s;
            case 40:
                return R.drawable.btn_mode_sq_m;
            case 41:
                return R.drawable.btn_mode_sq_auto;
            case 42:
                return R.drawable.btn_exposure_mode_sandq_flexible;
            case 43:
            case 44:
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            case 45:
                return R.drawable.btn_hfr_p;
            case 46:
                return R.drawable.btn_hfr_a;
            case 47:
                return R.drawable.btn_hfr_s;
            case 48:
                return R.drawable.btn_hfr_m;
            case 49:
            case 50:
            case 51:
            case 52:
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            case 53:
                return R.drawable.btn_shooting_mode_movie_cam;
            case 54:
                return R.drawable.btn_shooting_mode_still_cam;
            case 55:
                AdbAssert.notImplemented();
                break;
            // Ordinal 0 and any ordinal above 55 land here, calling shouldNeverReachHereThrow
            // before the unknown icon is returned.
            default:
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_setting_unknown;
        }
        // Reached only through the break statements for ordinals 36 and 55.
        return R.drawable.btn_exposure_mode_movie_flexible;
    }

    @Override
    public void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onDevicePropertyChanged(linkedHashMap);
        // Refreshes only when the picker is open and this batch of changes includes the exposure
        // program mode; other property changes leave it alone. The refresh is posted to the UI
        // thread, where the dialog's views are rebuilt.
        if (isShowing() && linkedHashMap.containsKey(EnumDevicePropCode.ExposureProgramMode)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ExposureModeSettingController.this.updateDisplay();
                }
            });
        }
    }

    @Override
    public void onDismiss() {
        EnumEventRooter enumEventRooter = EnumEventRooter.ExposureModeDialogDismissed;
        EventRooter eventRooter = EventRooter.Holder.sInstance;
        // Broadcast to all camera groups with no payload, pairing with the
        // ExposureModeDialogShowed event sent by show().
        eventRooter.notifyEvent(enumEventRooter, null, true, EnumCameraGroup.All);
    }

    @Override
    public void onIconSelected(int i) {
        // Disables the picker and shows progress so a second mode cannot be sent while this
        // request is pending; onSetValueSucceeded or onSetValueFailed undo this.
        this.mSelectionDialog.setEnabled(false);
        this.mSettingProgressDialog.show();
        // Index i is valid for mCandidates because updateDisplay added modes and icons in
        // lockstep. The mode's raw value is encoded to bytes using the dataset's data type, and
        // this controller is passed as the result callback.
        this.mPtpIpClient.setDeviceProperty(EnumDevicePropCode.ExposureProgramMode, zzkj.getBytes(this.mDevicePropInfoDataset.mDataType, ((EnumExposureProgramMode) this.mCandidates.get(i)).mValue), this);
    }

    @Override
    public void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);
        // Refreshes only if the picker is open and the extended device info lists
        // ExposureProgramMode among its supported property codes.
        if (isShowing() && ((EnumSet) tabLayoutActionMode.mDevicePropCodes).contains(EnumDevicePropCode.ExposureProgramMode)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ExposureModeSettingController.this.updateDisplay();
                }
            });
        }
    }

    @Override
    public void onSetValueFailed(EnumDevicePropCode enumDevicePropCode, EnumResponseCode enumResponseCode) {
        StringsKt__AppendableKt.trace$1();
        // The progress dialog is dismissed and the failure message shown even when the picker has
        // already been closed.
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
        if (!isShowing()) {
            return;
        }
        // Undoes the disabling done in onIconSelected, then closes the picker.
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSelectionDialog.dismiss();
    }

    @Override
    public void onSetValueSucceeded(EnumDevicePropCode enumDevicePropCode) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        // Unlike the failure path, no message is shown; the picker is re-enabled and closed only
        // if it is still showing.
        if (!isShowing()) {
            return;
        }
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSelectionDialog.dismiss();
    }

    @Override
    public void show() {
        // Closes any earlier dialog before mSelectionDialog is replaced with a new one.
        dismiss();
        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_cmn_shooting_mode_title), this);
        // Fills the icons before the dialog becomes visible.
        updateDisplay();
        this.mSelectionDialog.show();
        EnumEventRooter enumEventRooter = EnumEventRooter.ExposureModeDialogShowed;
        EventRooter eventRooter = EventRooter.Holder.sInstance;
        eventRooter.notifyEvent(enumEventRooter, null, true, EnumCameraGroup.All);
    }

    public final void updateDisplay() {
        // Does nothing once the controller is destroyed.
        if (this.mDestroyed) {
            return;
        }
        this.mDevicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.ExposureProgramMode);
        List<Long> list = this.mDevicePropInfoDataset.mGetSetValues;
        Set<Long> set = this.mDevicePropInfoDataset.mSetValues;
        // The picker is populated only if the property is both readable and writable and has at
        // least one settable value. A null or empty settable set falls through to dismiss().
        if (canGet(EnumDevicePropCode.ExposureProgramMode) && canSet(EnumDevicePropCode.ExposureProgramMode) && set != null && set.size() != 0) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            this.mCandidates.clear();
            // Keeps the order of mGetSetValues and skips values absent from mSetValues. For [v1,
            // v2, v3] with only v3 and v1 settable, the candidates become [v1, v3], and the icons
            // follow the same order.
            for (Long l : list) {
                if (set.contains(l)) {
                    EnumExposureProgramMode valueOf = EnumExposureProgramMode.valueOf(l.longValue());
                    this.mCandidates.add(valueOf);
                    arrayList.add(Integer.valueOf(getIconResId(valueOf)));
                }
            }
            ((IconSelectionDialog) this.mSelectionDialog).updateView(arrayList, getIconResId(EnumExposureProgramMode.valueOf(this.mDevicePropInfoDataset.mCurrentValue)));
            return;
        }
        dismiss();
    }
}
