/*
 * Lets the user choose an exposure metering mode from an icon dialog and sends it through the
 * shared property aggregator. update() maps each aggregated raw value with
 * EnumExposureMeteringMode.valueOf, storing the mode in mCandidates and its icon id in a parallel
 * list, and posts both to the UI thread with the current value. Selecting an icon sends the
 * candidate's mValue; change notices call update() only while the activity is not finishing and
 * the dialog is showing. mIsSettingValue stops update() between a send and its success or failure
 * callback.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AbstractSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureMeteringModeSettingController extends AbstractSettingDialogController {
    /**
     * Modes in icon order, so a selected index maps straight to its mode; rebuilt by update().
     */
    public ArrayList mCandidates = new ArrayList(16);
    /**
     * Set on selection, cleared by both callbacks; volatile so writes are seen across threads.
     */
    public volatile boolean mIsSettingValue;

    public final class UpdateIconsRunnable implements Runnable {
        public final ArrayList iconList;
        public final Long currentValue;

        public UpdateIconsRunnable(ArrayList arrayList, Long l) {
            this.iconList = arrayList;
            this.currentValue = l;
        }

        public final void run() {
            // A null current value becomes -1 before valueOf, so the lookup always gets an int.
            Long l = this.currentValue;
            ((IconSelectionDialog) ExposureMeteringModeSettingController.this.mSelectionDialog).updateView(this.iconList, ExposureMeteringModeSettingController.getIconResId(EnumExposureMeteringMode.valueOf(l == null ? -1 : l.intValue())));
        }
    }

    /**
     * Ordinals 1 to 4 call the not-implemented helper and return the unknown-setting icon; 5 to 10
     * each map to a distinct photometry icon, for example 6 to btn_photometry_center; anything
     * else goes to the assertion helper and, if it returns, the unknown icon.
     */
    public static int getIconResId(EnumExposureMeteringMode enumExposureMeteringMode) {
        switch (enumExposureMeteringMode.ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            case 5:
                return R.drawable.btn_photometry_multi;
            case 6:
                return R.drawable.btn_photometry_center;
            case 7:
                return R.drawable.btn_photometry_spot_average;
            case 8:
                return R.drawable.btn_photometry_spot_standard;
            case 9:
                return R.drawable.btn_photometry_spot_l;
            case 10:
                return R.drawable.btn_photometry_spot_highlight;
            default:
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_setting_unknown;
        }
    }

    public ExposureMeteringModeSettingController(Activity activity, EnumSet enumSet, MessageDialog messageDialog, EnumCameraGroup enumCameraGroup) {
        super(activity, enumSet, messageDialog, enumCameraGroup);
    }

    /**
     * On failure a showing dialog is re-enabled and then closed; the progress dialog and flag are
     * always reset.
     */
    public final void moreThanOneSetValueFailed(EnumDevicePropCode enumDevicePropCode) {
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (isShowing()) {
            this.mSelectionDialog.setEnabledRunOnUiThread(true);
            this.mSelectionDialog.dismiss();
        }
    }

    /**
     * Only event ordinal 39 opens the dialog; all paths return false.
     */
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        int ordinal = enumEventRooter.ordinal();
        if (ordinal != 39) {
            return false;
        }
        show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    public final void onConfigurationChanged(Configuration configuration) {
        AbstractSelectionDialog abstractSelectionDialog = this.mSelectionDialog;
        // Marks the change only when a dialog exists and is on screen, before the base handler
        // runs.
        if (abstractSelectionDialog != null && abstractSelectionDialog.isShowing()) {
            this.mOnConfigurationChanging = true;
        }
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
    }

    /**
     * The dialog is locked and the flag set before mCandidates is read, so an update() in between
     * cannot clear the list index points into.
     */
    public final void onIconSelected(int index) {
        StringsKt__AppendableKt.trace();
        this.mSelectionDialog.setEnabledRunOnUiThread(false);
        this.mSettingProgressDialog.show();
        this.mIsSettingValue = true;
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.ExposureMeteringMode;
        // The candidate's mValue is encoded with the data type reported by the primary camera.
        byte[] bytes = zzkj.getBytes(CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation().getDevicePropInfoDataset(enumDevicePropCode).mDataType, ((EnumExposureMeteringMode) this.mCandidates.get(index)).mValue);
        this.mDevicePropertyAggregator.setValue(enumDevicePropCode, this, bytes, this);
    }

    public final void onMoreThanOneStateChanged(EnumDevicePropCode enumDevicePropCode) {
        // Notices are ignored once the activity is finishing, then filtered to this property and a
        // showing dialog.
        if (!this.mActivity.isFinishing()) {
            if (enumDevicePropCode == EnumDevicePropCode.ExposureMeteringMode && isShowing()) {
                update();
            }
        }
    }

    /**
     * On success the dialog is re-enabled and stays open for another choice.
     */
    public final void setValueCompletelySucceeded(EnumDevicePropCode enumDevicePropCode) {
        StringsKt__AppendableKt.trace$1();
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (isShowing()) {
            this.mSelectionDialog.setEnabledRunOnUiThread(true);
        }
    }

    /**
     * The old dialog is dismissed, the new one filled before it is shown, and the listener
     * registered last.
     */
    public final void show() {
        StringsKt__AppendableKt.trace();
        dismiss();
        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_func_exposure_metering_mode), this);
        update();
        this.mSelectionDialog.show();
        this.mDevicePropertyAggregator.addListener(this, EnumDevicePropCode.ExposureMeteringMode);
    }

    public final void update() {
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.ExposureMeteringMode;
        // Skips when destroyed, unsettable, or while a set is pending, leaving the icons as they
        // were.
        if (!this.mDestroyed && this.mDevicePropertyAggregator.canSetValue(enumDevicePropCode) && !this.mIsSettingValue) {
            ArrayList arrayList = new ArrayList();
            this.mCandidates.clear();
            Long[] aggregatedValueCandidate = this.mDevicePropertyAggregator.getAggregatedValueCandidate(enumDevicePropCode);
            for (Long l : aggregatedValueCandidate) {
                EnumExposureMeteringMode valueOf = EnumExposureMeteringMode.valueOf(l.intValue());
                this.mCandidates.add(valueOf);
                arrayList.add(Integer.valueOf(getIconResId(valueOf)));
            }
            // Icons and the current value are handed to the UI thread together.
            ThreadUtil.runOnUiThread(new UpdateIconsRunnable(arrayList, this.mDevicePropertyAggregator.getAggregatedValue(enumDevicePropCode)));
        }
    }
}
