/*
 * Runs the focus-mode dialog, which shows each focus mode the connected cameras offer as an icon
 * and sends the chosen one to the camera. show() closes any earlier dialog, creates an
 * IconSelectionDialog, fills it through update() and registers for FocusMode changes when the
 * value is readable. Selecting an icon disables the dialog, sets mIsSettingValue and sends the
 * encoded value. On success the dialog is re-enabled and stays open. On failure it is re-enabled
 * and closed.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AbstractSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Lets the user choose the focus mode from an icon list built from the aggregated FocusMode
 * candidates.
 */
public final class FocusModeSettingController extends AbstractSettingDialogController
{
    /**
     * Set while a value is in flight. It stops update() from reordering mCandidates until a
     * success or failure callback clears it.
     */
    public volatile boolean mIsSettingValue;

    /**
     * Holds the EnumFocusMode values in the same order as the icon list, so onIconSelected's index
     * selects the mode to send.
     */
    public ArrayList mCandidates = new ArrayList();

    public FocusModeSettingController(final Activity activity, final EnumSet set, final MessageDialog messageDialog, final EnumCameraGroup group) {
        super(activity, set, messageDialog, group);
    }

    /**
     * Maps a focus mode to its drawable by the ordinal of EnumFocusMode.
     */
    public static int getIconResId(final EnumFocusMode enumFocusMode) {
        // Cases are ordinals of EnumFocusMode.
        switch (enumFocusMode.ordinal()) {
            // Ordinal 0 and any ordinal above 9 have no case and end up here.
            default: {
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_setting_unknown;
            }
            case 1: {
                return R.drawable.btn_focus_manual;
            }
            case 2: {
                return R.drawable.btn_focus_auto_single;
            }
            // Ordinals 3, 7 and 8 get the generic setting icon after a notImplemented call.
            case 3:
            case 7:
            case 8: {
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            }
            case 4: {
                return R.drawable.btn_focus_auto_continuous;
            }
            case 5: {
                return R.drawable.btn_focus_auto_auto;
            }
            case 6: {
                return R.drawable.btn_focus_direct_manual;
            }
            case 9: {
                return R.drawable.btn_focus_preset;
            }
        }
    }

    /**
     * Unlike the success path, failure also closes the selection dialog after re-enabling it.
     */
    @Override
    public final void moreThanOneSetValueFailed(final EnumDevicePropCode enumDevicePropCode) {
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (!this.isShowing()) {
            return;
        }
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSelectionDialog.dismiss();
    }

    /**
     * The opening event is picked by ordinal, so reordering EnumEventRooter changes which event
     * opens this dialog.
     */
    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Only the event with ordinal 37 opens this dialog.
        if (enumEventRooter.ordinal() != 37) {
            // Other events are ignored quietly and leave the dialog untouched.
            return false;
        }
        this.show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    /**
     * Handles a configuration change while the dialog may be open.
     */
    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        final AbstractSelectionDialog mSelectionDialog = this.mSelectionDialog;
        // The flag is set before the superclass runs, so its handling during this call can tell
        // that the dialog was showing.
        if (mSelectionDialog != null && mSelectionDialog.isShowing()) {
            this.mOnConfigurationChanging = true;
        }
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
    }

    /**
     * The order here matters: the icons are disabled and mIsSettingValue is set before setValue,
     * so a state change arriving meanwhile cannot rebuild mCandidates under this index.
     */
    @Override
    public final void onIconSelected(final int index) {
        this.mSelectionDialog.setEnabledRunOnUiThread(false);
        this.mSettingProgressDialog.show();
        this.mIsSettingValue = true;
        final EnumDevicePropCode focusMode = EnumDevicePropCode.FocusMode;
        // index is the icon position and matches the mCandidates order built in update(). The value is
        // encoded with the primary camera's data type for this property.
        this.mDevicePropertyAggregator.setValue(focusMode, this, zzkj.getBytes(CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation().getDevicePropInfoDataset(focusMode).mDataType, ((EnumFocusMode) this.mCandidates.get(index)).mValue), this);
    }

    /**
     * Refreshes only for FocusMode changes, and only while the dialog is showing.
     */
    @Override
    public final void onMoreThanOneStateChanged(final EnumDevicePropCode enumDevicePropCode) {
        if (enumDevicePropCode == EnumDevicePropCode.FocusMode && this.isShowing()) {
            this.update();
        }
    }

    /**
     * On success the progress dialog closes, but the selection dialog stays open and is re-enabled
     * for another pick.
     */
    @Override
    public final void setValueCompletelySucceeded(final EnumDevicePropCode enumDevicePropCode) {
        StringsKt__AppendableKt.trace$1();
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (!this.isShowing()) {
            return;
        }
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
    }

    /**
     * Rebuilds the dialog from scratch on every call.
     */
    @Override
    public final void show() {
        StringsKt__AppendableKt.trace();
        // Any previous dialog is dismissed first, so repeated events do not stack dialogs.
        this.dismiss();
        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, ResIdTable.getString(EnumCameraProperty.FocusMode), this);
        this.update();
        this.mSelectionDialog.show();
        final DevicePropertyAggregator mDevicePropertyAggregator = this.mDevicePropertyAggregator;
        // The change listener is registered only when FocusMode can be read. Without it, the
        // dialog is not refreshed by later camera changes.
        if (mDevicePropertyAggregator.canGetValue(EnumDevicePropCode.FocusMode)) {
            mDevicePropertyAggregator.addListener(this, EnumDevicePropCode.FocusMode);
        }
    }

    /**
     * The three early returns skip the rebuild after destruction, when FocusMode cannot be set, or
     * while a set is pending.
     */
    public final void update() {
        if (this.mDestroyed) {
            return;
        }
        final EnumDevicePropCode focusMode = EnumDevicePropCode.FocusMode;
        if (!this.mDevicePropertyAggregator.canSetValue(focusMode)) {
            return;
        }
        if (this.mIsSettingValue) {
            return;
        }
        StringsKt__AppendableKt.trace();
        final Long currentValue = this.mDevicePropertyAggregator.getAggregatedValue(focusMode);
        final ArrayList<Integer> list = new ArrayList<Integer>();
        // Candidates and icons are appended in step, so index i in the icon list maps to
        // mCandidates.get(i).
        this.mCandidates.clear();
        for (final Long candidate : this.mDevicePropertyAggregator.getAggregatedValueCandidate(EnumDevicePropCode.FocusMode)) {
            final EnumFocusMode mode = EnumFocusMode.valueOf(candidate.intValue());
            this.mCandidates.add(mode);
            list.add(getIconResId(mode));
        }
        int iconResId;
        // With no aggregated current value, -1 is passed so no icon is highlighted. Otherwise the
        // current mode's icon is.
        if (currentValue != null) {
            iconResId = getIconResId(EnumFocusMode.valueOf(currentValue.intValue()));
        }
        else {
            iconResId = -1;
        }
        ((IconSelectionDialog)this.mSelectionDialog).updateView(list, iconResId);
    }
}
