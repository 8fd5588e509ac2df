/*
 * Runs the icon-selection dialog through which the dynamic range optimizer property is changed.
 * show builds a fresh IconSelectionDialog and calls update. update turns each value in
 * mGetSetValues that is also in mSetValues into two parallel lists: icon ids for the dialog and
 * masked values in mValueList, so an index tapped in onIconSelected maps straight back to a value.
 * Picking a different value disables the dialog, shows the progress dialog and sends the value
 * through mPtpIpClient with this class as callback; onSetValueSucceeded or onSetValueFailed then
 * closes the progress dialog. Connection failure, failed initialization, termination and transport
 * errors dismiss the dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class DynamicRangeOptimizerSettingController extends AbstractSettingDialogController implements DevicePropertySetter.IDevicePropertySetterCallback
{
    /**
     * Set when notifyEvent opened the dialog. onDismiss then asks EventRooter to show the menu and
     * clears the flag.
     */
    public boolean mIsRequestedFromMenu;
    /**
     * True from a configuration change that found the dialog showing until the next onDismiss.
     */
    public boolean mOnConfigurationChanging;
    /**
     * Masked property values in the dialog's icon order, so entry i matches the i-th icon passed
     * to updateView. It is rebuilt on every update that can set the value.
     */
    public ArrayList<Long> mValueList;

    public DynamicRangeOptimizerSettingController(final Activity activity, final BaseCamera camera, final EnumSet set, final MessageController messageController) {
        super(activity, camera, set, messageController);
    }

    /**
     * Maps a value from EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility._valueOf to its icon by ordinal. Keep it in
     * step with DynamicRangeOptimizerController.update. Unmapped ordinals run the assert helper,
     * then fall back to the placeholder icon.
     */
    public static int getIconResId(final int dynamicRangeOptimizer) {
        switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(dynamicRangeOptimizer)) {
            default:
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_setting_unknown;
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
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Only one event ordinal opens the dialog. Every event returns false, whether it is
        // handled or not.
        if (enumEventRooter.ordinal() != 38) {
            return false;
        }
        this.show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        // The flag is raised only while the dialog is visible, before the base class handles the
        // change. onDismiss reads it to tell this dismissal apart from others.
        if (this.mSelectionDialog != null && this.mSelectionDialog.isShowing()) {
            this.mOnConfigurationChanging = true;
        }
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void onConnectionFailed() {
        StringsKt__AppendableKt.trace();
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    @Override
    public final synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onDevicePropertyChanged(linkedHashMap);
        StringsKt__AppendableKt.trace();
        if (this.isShowing()) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    DynamicRangeOptimizerSettingController.this.update();
                }
            });
        }
    }

    @Override
    public final void onDismiss() {
        StringsKt__AppendableKt.trace();
        // Consumes the configuration flag. This dismissal neither requests the menu nor clears
        // mIsRequestedFromMenu, so the menu request waits for a later dismiss.
        if (this.mOnConfigurationChanging) {
            this.mOnConfigurationChanging = false;
        } else {
            if (this.mIsRequestedFromMenu && !this.mActivity.isFinishing()) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All);
            }
            this.mIsRequestedFromMenu = false;
        }
    }

    /**
     * Handles a tap on an icon index, and ignores an index past the end of mValueList. Example:
     * mValueList is [2, 5] and the current value is 0x10005, so the masked current value is 5.
     * Tapping index 1 then sends nothing, while tapping index 0 sends 2.
     */
    @Override
    public final void onIconSelected(final int index) {
        StringsKt__AppendableKt.trace();
        if (this.mValueList.size() <= index) {
            return;
        }
        final EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.DynamicRangeOptimizer;
        final DevicePropInfoDataset devicePropInfoDataset = this.getDevicePropInfoDataset(enumDevicePropCode);
        // values are compared as their lower 16 bits
        if (!this.mValueList.get(index).equals(devicePropInfoDataset.mCurrentValue & 0xFFFFL)) {
            // The dialog stays disabled until onSetValueSucceeded or onSetValueFailed re-enables
            // it. This blocks a second selection while a request is pending.
            this.mSelectionDialog.setEnabled(false);
            this.mSettingProgressDialog.show();
            // The chosen value is encoded as bytes for the property's mDataType, and this
            // controller receives the result callbacks.
            this.mPtpIpClient.setDeviceProperty(enumDevicePropCode, zzkj.getBytes(devicePropInfoDataset.mDataType, this.mValueList.get(index).longValue()), this);
        }
    }

    @Override
    public final void onInitializationFailed(final EnumReason enumReason) {
        StringsKt__AppendableKt.trace();
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    @Override
    public final void onSetValueFailed(final EnumDevicePropCode enumDevicePropCode, final EnumResponseCode enumResponseCode) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
        if (this.isShowing()) {
            this.mSelectionDialog.setEnabledRunOnUiThread(true);
            this.mSelectionDialog.dismiss();
        }
    }

    @Override
    public final void onSetValueSucceeded(final EnumDevicePropCode enumDevicePropCode) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        // Only the dialog is re-enabled here. Its icons are refreshed separately through
        // onDevicePropertyChanged.
        if (this.isShowing()) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    DynamicRangeOptimizerSettingController.this.mSelectionDialog.setEnabled(true);
                }
            });
        }
    }

    @Override
    public final void onTerminated() {
        super.onTerminated();
        StringsKt__AppendableKt.trace();
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    @Override
    public final void onTransportErrorOccurred() {
        super.onTransportErrorOccurred();
        StringsKt__AppendableKt.trace();
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    @Override
    public final void show() {
        StringsKt__AppendableKt.trace();
        // Any previous dialog is dismissed before mSelectionDialog is replaced with a new one.
        this.dismiss();
        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_FUNC_DRO_2_NON_ICON), this);
        this.update();
        // When the value cannot be set, update has already dismissed the dialog and returned, so
        // the dialog is shown only for a settable value.
        if (this.canSet(EnumDevicePropCode.DynamicRangeOptimizer)) {
            this.mSelectionDialog.show();
        }
    }

    /**
     * Rebuilds the dialog contents. Example: mGetSetValues is [A, B, C] and mSetValues is {A, C}.
     * This yields icons for A and C, and mValueList is [A & 0xFFFF, C & 0xFFFF], in the order of
     * mGetSetValues. The second argument to updateView is the icon for mCurrentValue.
     */
    public final void update() {
        if (this.mDestroyed) {
            return;
        }
        final EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.DynamicRangeOptimizer;
        // When the value cannot be set the dialog is dismissed and the lists below are not
        // rebuilt.
        if (!this.canSet(enumDevicePropCode)) {
            this.dismiss();
            return;
        }
        final ArrayList<Integer> iconResIds = new ArrayList<Integer>();
        this.mValueList = new ArrayList<Long>();
        final DevicePropInfoDataset devicePropInfoDataset = this.getDevicePropInfoDataset(enumDevicePropCode);
        final Set<Long> mSetValues = devicePropInfoDataset.mSetValues;
        final List<Long> mGetSetValues = devicePropInfoDataset.mGetSetValues;
        for (int i = 0; i < mGetSetValues.size(); ++i) {
            final Long value = mGetSetValues.get(i);
            if (mSetValues.contains(value)) {
                // getIconResId receives the full value narrowed to int, while mValueList keeps
                // only the low 16 bits. onIconSelected compares against that masked form.
                iconResIds.add(getIconResId(EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility._valueOf(value.intValue())));
                this.mValueList.add(value & 0xFFFFL);
            }
        }
        ((IconSelectionDialog)this.mSelectionDialog).updateView(iconResIds, getIconResId(EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility._valueOf((int)devicePropInfoDataset.mCurrentValue)));
    }
}
