/*
 * Presents the camera's focus mode as an icon selection dialog and sends the chosen value to the
 * camera over PTP-IP. show() registers this controller for property updates, builds the dialog and
 * fills it through update(). update() keeps mValueList aligned index by index with the icons, so
 * onIconSelected can map a tapped position back to a value. While a set request is pending, the
 * dialog is disabled and a progress dialog is shown; the success or failure callback closes the
 * progress dialog. Connection, initialization, transport and termination callbacks dismiss the
 * dialog, and onDismiss asks for the menu again only when the dialog was opened from it.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;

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
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AbstractSelectionDialog;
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

public final class FocusModeSettingController extends AbstractSettingDialogController implements DevicePropertySetter.IDevicePropertySetterCallback {
    /**
     * Set in notifyEvent right after show(); onDismiss reads it to request the menu and then
     * clears it.
     */
    public boolean mIsRequestedFromMenu;
    /**
     * Set when a configuration change arrives while the selection dialog is showing, so that
     * onDismiss ignores the next dismissal once.
     */
    public boolean mOnConfigurationChanging;
    /**
     * Selectable values masked to their low 16 bits, in the same order as the icons passed to
     * updateView; rebuilt on every update().
     */
    public ArrayList<Long> mValueList;

    // Maps the focus mode (by ordinal) to its icon.
    public static int getIconResId(EnumFocusMode enumFocusMode) {
        // Ordinals 3, 7 and 8 have no icon and fall back to the unknown icon after an assertion.
        // Any other ordinal outside 1 to 9, including 0, reaches the default branch.
        switch (enumFocusMode.ordinal()) {
            case 1:
                return R.drawable.btn_focus_manual;
            case 2:
                return R.drawable.btn_focus_auto_single;
            case 3:
            case 7:
            case 8:
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            case 4:
                return R.drawable.btn_focus_auto_continuous;
            case 5:
                return R.drawable.btn_focus_auto_auto;
            case 6:
                return R.drawable.btn_focus_direct_manual;
            case 9:
                return R.drawable.btn_focus_preset;
            default:
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_setting_unknown;
        }
    }

    public FocusModeSettingController(Activity activity, BaseCamera baseCamera, EnumSet enumSet, MessageController messageController) {
        super(activity, baseCamera, enumSet, messageController);
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Only event ordinal 37 opens the dialog, and the method returns false in every case.
        if (enumEventRooter.ordinal() != 37) {
            return false;
        }
        show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        AbstractSelectionDialog abstractSelectionDialog = this.mSelectionDialog;
        // Only a dialog that is actually showing sets the flag, so a configuration change with no
        // dialog open does not suppress a later dismissal.
        if (abstractSelectionDialog != null && abstractSelectionDialog.isShowing()) {
            this.mOnConfigurationChanging = true;
        }
        super.onConfigurationChanged(config);
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void onConnectionFailed() {
        StringsKt__AppendableKt.trace();
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public final synchronized void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onDevicePropertyChanged(linkedHashMap);
        StringsKt__AppendableKt.trace();
        // The dialog is refreshed only while it is showing. update() touches dialog views, so it
        // is posted to the UI thread rather than run in this synchronized callback.
        if (isShowing()) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    FocusModeSettingController.this.update();
                }
            });
        }
    }

    @Override
    public final void onDismiss() {
        StringsKt__AppendableKt.trace();
        // The flag is consumed here: the first dismissal after a configuration change neither
        // requests the menu nor clears mIsRequestedFromMenu.
        if (this.mOnConfigurationChanging) {
            this.mOnConfigurationChanging = false;
            return;
        }
        // The menu is not requested while the activity is finishing.
        if (this.mIsRequestedFromMenu && !this.mActivity.isFinishing()) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All);
        }
        this.mIsRequestedFromMenu = false;
    }

    @Override
    public final void onIconSelected(int position) {
        StringsKt__AppendableKt.trace();
        // Positions at or beyond the value list are ignored.
        if (this.mValueList.size() > position) {
            EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.FocusMode;
            DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(enumDevicePropCode);
            // The current value is masked to 16 bits before comparing, so tapping the mode already
            // set sends nothing. For example, a current value of 0x10002 compares as 2, and
            // tapping the icon whose value is 2 does nothing.
            if (!this.mValueList.get(position).equals(Long.valueOf(0xFFFFL & devicePropInfoDataset.mCurrentValue))) {
                // The dialog stays disabled, and the progress dialog stays open, until
                // onSetValueSucceeded or onSetValueFailed runs.
                this.mSelectionDialog.setEnabled(false);
                this.mSettingProgressDialog.show();
                this.mPtpIpClient.setDeviceProperty(enumDevicePropCode, zzkj.getBytes(devicePropInfoDataset.mDataType, this.mValueList.get(position).longValue()), this);
            }
        }
    }

    @Override
    public final void onInitializationFailed(EnumReason enumReason) {
        StringsKt__AppendableKt.trace();
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public final void onSetValueFailed(EnumDevicePropCode enumDevicePropCode, EnumResponseCode enumResponseCode) {
        StringsKt__AppendableKt.trace$1();
        // On failure the progress dialog closes and an error message is shown. The selection
        // dialog is re-enabled before it is dismissed.
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
        if (isShowing()) {
            this.mSelectionDialog.setEnabledRunOnUiThread(true);
            this.mSelectionDialog.dismiss();
        }
    }

    @Override
    public final void onSetValueSucceeded(EnumDevicePropCode enumDevicePropCode) {
        StringsKt__AppendableKt.trace$1();
        // On success the selection dialog stays open and is re-enabled on the UI thread.
        this.mSettingProgressDialog.dismiss();
        if (isShowing()) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    FocusModeSettingController.this.mSelectionDialog.setEnabled(true);
                }
            });
        }
    }

    @Override
    public final void onTerminated() {
        StringsKt__AppendableKt.trace();
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public final void onTransportErrorOccurred() {
        StringsKt__AppendableKt.trace();
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public final void show() {
        StringsKt__AppendableKt.trace();
        // Any dialog already open is closed before a new one is built. Registering the listener
        // lets property changes reach update().
        dismiss();
        this.mPtpIpClient.setDevicePropertyUpdaterListener(this);
        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_FUNC_FOCUSMODE_U_BIG_CHAR), this);
        // update() runs before show() so the dialog opens with its icons and current selection
        // already set.
        update();
        this.mSelectionDialog.show();
    }

    public final void update() {
        // After the controller is destroyed, updates are ignored.
        if (this.mDestroyed) {
            return;
        }
        // When focus mode cannot be set, the dialog is dismissed, but the list below is still
        // rebuilt.
        if (!canSet(EnumDevicePropCode.FocusMode)) {
            dismiss();
        }
        ArrayList arrayList = new ArrayList();
        this.mValueList = new ArrayList<>();
        DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.FocusMode);
        Set<Long> set = devicePropInfoDataset.mSetValues;
        List<Long> list = devicePropInfoDataset.mGetSetValues;
        // Only values in mGetSetValues that are also in mSetValues are kept, in mGetSetValues
        // order. For example, a list [2, 4, 5] with a set {2, 5} yields the icons for 2 and 5 and
        // an mValueList of [2, 5].
        for (int i = 0; i < list.size(); i++) {
            Long l = list.get(i);
            if (set.contains(l)) {
                // The icon is looked up from the unmasked value cast to int, while mValueList
                // stores the masked value.
                arrayList.add(Integer.valueOf(getIconResId(EnumFocusMode.valueOf((int) l.longValue()))));
                this.mValueList.add(Long.valueOf(l.longValue() & 0xFFFFL));
            }
        }
        ((IconSelectionDialog) this.mSelectionDialog).updateView(arrayList, getIconResId(EnumFocusMode.valueOf((int) devicePropInfoDataset.mCurrentValue)));
    }
}
