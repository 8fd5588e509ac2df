/*
 * Lets the user pick a dynamic range optimizer setting from an icon dialog and sends the choice to
 * the cameras through the shared property aggregator. show() builds a fresh icon dialog, fills it
 * with update(), shows it, and registers for DynamicRangeOptimizer change notices, which call
 * update() again while the dialog is up. update() reads the aggregated candidate values, keeps one
 * parsed mode per value in mCandidates and one icon id per value in a parallel list, then posts
 * the icon refresh to the UI thread. Picking an icon locks the dialog and sets mIsSettingValue,
 * which makes update() skip until a success or failure callback clears it.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumDynamicRangeOptimizerMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AbstractSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class DynamicRangeOptimizerSettingController extends AbstractSettingDialogController {
    /**
     * One mode per aggregated candidate, in the same order as the icons, so the index
     * onIconSelected receives selects the matching mode; update() rebuilds it each time it runs.
     */
    public ArrayList mCandidates = new ArrayList(16);
    /**
     * True from an icon selection until a success or failure callback, and while true update()
     * leaves candidates and icons untouched; volatile so a write on one thread is seen by a read
     * on another.
     */
    public volatile boolean mIsSettingValue;

    /**
     * Carries a snapshot of the icon ids and the current aggregated value to the UI thread, where
     * run() hands both to the icon dialog.
     */
    public final class UpdateIconsRunnable implements Runnable {
        public final ArrayList iconList;
        public final Long currentValue;

        public UpdateIconsRunnable(ArrayList arrayList, Long l) {
            this.iconList = arrayList;
            this.currentValue = l;
        }

        public final void run() {
            // A null current value is turned into -1 before the icon lookup, so the lookup always
            // receives an int.
            Long l = this.currentValue;
            ((IconSelectionDialog) DynamicRangeOptimizerSettingController.this.mSelectionDialog).updateView(this.iconList, DynamicRangeOptimizerSettingController.getIconResId(EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility._valueOf(l == null ? -1 : l.intValue())));
        }
    }

    /**
     * Converts the value with the ordinal helper and switches on the result: ordinals 1 to 9 give
     * the btn_dro icons and 10 to 16 the btn_hdr icons, so ordinal 9 returns btn_dro_auto. Any
     * other ordinal calls the assertion helper and, if that returns, gives the unknown-setting
     * icon.
     */
    public static int getIconResId(int dynamicRangeOptimizer) {
        switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(dynamicRangeOptimizer)) {
            case 1:
                return R.drawable.btn_dro_off;
            case 2:
                return R.drawable.btn_dro_stn;
            case 3:
                return R.drawable.btn_dro_adv;
            case 4:
                return R.drawable.btn_dro_lv1;
            case 5:
                return R.drawable.btn_dro_lv2;
            case 6:
                return R.drawable.btn_dro_lv3;
            case 7:
                return R.drawable.btn_dro_lv4;
            case 8:
                return R.drawable.btn_dro_lv5;
            case 9:
                return R.drawable.btn_dro_auto;
            case 10:
                return R.drawable.btn_hdr_auto;
            case 11:
                return R.drawable.btn_hdr_1;
            case 12:
                return R.drawable.btn_hdr_2;
            case 13:
                return R.drawable.btn_hdr_3;
            case 14:
                return R.drawable.btn_hdr_4;
            case 15:
                return R.drawable.btn_hdr_5;
            case 16:
                return R.drawable.btn_hdr_6;
            default:
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_setting_unknown;
        }
    }

    public DynamicRangeOptimizerSettingController(Activity activity, EnumSet enumSet, MessageDialog messageDialog, EnumCameraGroup enumCameraGroup) {
        super(activity, enumSet, messageDialog, enumCameraGroup);
    }

    /**
     * On failure the flag and progress dialog are cleared; a showing dialog is re-enabled and then
     * closed, so the user has to reopen it to try again.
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
     * Only event ordinal 38 opens the dialog, and mIsRequestedFromMenu is set after show(); every
     * path returns false.
     */
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        int ordinal = enumEventRooter.ordinal();
        if (ordinal != 38) {
            return false;
        }
        show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    public final void onConfigurationChanged(Configuration configuration) {
        AbstractSelectionDialog abstractSelectionDialog = this.mSelectionDialog;
        if (abstractSelectionDialog != null && abstractSelectionDialog.isShowing()) {
            // The flag is set before the base handler runs, and only when a dialog exists and is
            // on screen.
            this.mOnConfigurationChanging = true;
        }
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
    }

    /**
     * The flag is set before mCandidates is read, so an update() arriving meanwhile cannot clear
     * the list that index points into.
     */
    public final void onIconSelected(int index) {
        this.mIsSettingValue = true;
        this.mSelectionDialog.setEnabledRunOnUiThread(false);
        this.mSettingProgressDialog.show();
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.DynamicRangeOptimizer;
        // The data type comes from the primary camera's property info, and the value from the
        // chosen candidate's mode.
        byte[] bytes = zzkj.getBytes(CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation().getDevicePropInfoDataset(enumDevicePropCode).mDataType, zzkj.valueOf(enumDevicePropCode, EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility.getMString(((EnumDynamicRangeOptimizerMode) this.mCandidates.get(index)).mDynamicRangeOptimizer)));
        this.mDevicePropertyAggregator.setValue(enumDevicePropCode, this, bytes, this);
    }

    /**
     * Redraws only for this property and only while the dialog is on screen.
     */
    public final void onMoreThanOneStateChanged(EnumDevicePropCode enumDevicePropCode) {
        if (enumDevicePropCode == EnumDevicePropCode.DynamicRangeOptimizer && isShowing()) {
            update();
        }
    }

    /**
     * On success the dialog is re-enabled but stays open, unlike the failure path.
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
     * Any previous dialog is dismissed first; update() runs before show() so the icon refresh is
     * already queued, and the listener is added last.
     */
    public final void show() {
        StringsKt__AppendableKt.trace();
        dismiss();
        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_FUNC_DRO_2_NON_ICON), this);
        update();
        this.mSelectionDialog.show();
        this.mDevicePropertyAggregator.addListener(this, EnumDevicePropCode.DynamicRangeOptimizer);
    }

    public final void update() {
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.DynamicRangeOptimizer;
        // Nothing changes when the controller is destroyed, the property cannot be set, or a set
        // is pending; the dialog keeps its previous icons.
        if (!this.mDestroyed && this.mDevicePropertyAggregator.canSetValue(enumDevicePropCode) && !this.mIsSettingValue) {
            ArrayList arrayList = new ArrayList();
            this.mCandidates.clear();
            Long[] aggregatedValueCandidate = this.mDevicePropertyAggregator.getAggregatedValueCandidate(enumDevicePropCode);
            for (Long l : aggregatedValueCandidate) {
                // Each raw value is read twice, once as a mode for mCandidates and once as an icon
                // id, so three candidates give three icons and three modes at indexes 0, 1 and 2.
                EnumDynamicRangeOptimizerMode enumDynamicRangeOptimizerMode = EnumDynamicRangeOptimizerMode.parse(l.intValue());
                arrayList.add(Integer.valueOf(getIconResId(EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility._valueOf(l.intValue()))));
                this.mCandidates.add(enumDynamicRangeOptimizerMode);
            }
            // The icon list and current value go to the UI thread together, so the highlighted
            // icon matches this pass.
            ThreadUtil.runOnUiThread(new UpdateIconsRunnable(arrayList, this.mDevicePropertyAggregator.getAggregatedValue(enumDevicePropCode)));
        }
    }
}
