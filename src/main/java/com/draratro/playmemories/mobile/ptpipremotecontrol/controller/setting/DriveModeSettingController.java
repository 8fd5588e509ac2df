/*
 * Shows the drive mode selection dialog and writes the user's choice to the camera as a chain of
 * device property sets. show builds a fresh DriveModeSettingDialog, registers this controller as
 * the property updater listener and fills the dialog from all property datasets. Later property
 * changes refresh it on the UI thread unless a send is in progress. onDriveModeSettingSelected
 * queues the values, disables the dialog, shows progress and sends the first value. Each success
 * sends the next value and the last one closes both dialogs, while a failure clears the queue,
 * reports an error and closes the selection. A close after a menu request reopens the menu, unless
 * the close comes from a configuration change.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeCategory;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.DriveModeSettingDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.dataset.DriveModeSettingDataset;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The drive mode dialog: opened on RequestToShowDriveMode, it shows the still capture modes the
 * camera offers and sends the chosen one. For a focus bracket the shot number and focus range
 * chosen in the dialog follow, one property at a time.
 */
public final class DriveModeSettingController extends AbstractSettingDialogController implements DevicePropertySetter.IDevicePropertySetterCallback {
    /**
     * Set on RequestToShowDriveMode. While it is true, onDismiss asks for the menu to be shown
     * again.
     */
    public boolean mIsRequestedFromMenu;
    /**
     * Marks that the next onDismiss comes from a configuration change, so that call must not
     * reopen the menu.
     */
    public boolean mOnConfigurationChanging;
    /** Property values still to send after the one in flight, in order. */
    public final LinkedList<Object[]> mPendingValues = new LinkedList<>();

    public DriveModeSettingController(final Activity activity, final BaseCamera camera, final EnumSet<EnumEventRooter> eventSet, final MessageController messageController) {
        super(activity, camera, eventSet, messageController);
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Returns false in both branches, even after the dialog has been shown.
        if (enumEventRooter != EnumEventRooter.RequestToShowDriveMode) {
            return false;
        }
        show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    @Override
    public final void onConfigurationChanged(final Configuration config) {
        // Only a showing dialog gets the flag. Otherwise no onDismiss would come to clear it, and
        // the next real close would be skipped.
        if (isShowing()) {
            this.mOnConfigurationChanging = true;
        }
        super.onConfigurationChanged(config);
    }

    @Override
    public final synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onDevicePropertyChanged(linkedHashMap);
        // While values are still queued the dialog is left as it is, so property changes during
        // the send sequence do not redraw it.
        if (isShowing() && this.mPendingValues.isEmpty()) {
            // update touches the dialog's views, so it is posted to the UI thread.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    DriveModeSettingController.this.update();
                }
            });
        }
    }

    @Override
    public final void onDismiss() {
        StringsKt__AppendableKt.trace();
        // A close from a configuration change only uses up this flag and leaves
        // mIsRequestedFromMenu set, so the later real close can still reopen the menu.
        if (this.mOnConfigurationChanging) {
            this.mOnConfigurationChanging = false;
            return;
        }
        // The menu is not reopened while the activity is finishing.
        if (this.mIsRequestedFromMenu && !this.mActivity.isFinishing()) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All);
        }
        this.mIsRequestedFromMenu = false;
    }

    /**
     * Sends the selected mode, then for a focus bracket the shot number and focus range.
     */
    public final void onDriveModeSettingSelected(final DriveModeSettingDataset dataset) {
        StringsKt__AppendableKt.trace();
        synchronized (this) {
            // Clearing first drops any values left over from an earlier selection.
            this.mPendingValues.clear();
            this.mPendingValues.add(new Object[] { EnumDevicePropCode.StillCaptureMode, dataset.getSelectedValue() });
            // For a focus bracket the queue holds three entries, sent in this order: mode, shot
            // number, focus range. Any other category holds the mode alone.
            if (dataset.getSelectedCategory() == EnumStillCaptureModeCategory.FocusBracket) {
                // The value is widened to long because sendNextValue casts the second element to
                // Long.
                this.mPendingValues.add(new Object[] { EnumDevicePropCode.FocusBracketShotNum, (long) dataset.getSelectedShotNum() });
                this.mPendingValues.add(new Object[] { EnumDevicePropCode.FocusBracketFocusRange, (long) dataset.getSelectedFocusRange() });
            }
        }
        // Input stays blocked until a success or failure callback ends the sequence.
        this.mSelectionDialog.setEnabled(false);
        this.mSettingProgressDialog.show();
        sendNextValue();
    }

    public final synchronized void sendNextValue() {
        // poll returns null on an empty queue, so a call with nothing queued sends nothing.
        final Object[] next = this.mPendingValues.poll();
        if (next == null) {
            return;
        }
        final EnumDevicePropCode code = (EnumDevicePropCode) next[0];
        // The dataset's data type is passed with the value to zzkj.getBytes to build the bytes
        // that are sent.
        final DevicePropInfoDataset dataset = getDevicePropInfoDataset(code);
        // This controller is passed as the setter callback, so each result comes back to
        // onSetValueSucceeded or onSetValueFailed.
        this.mPtpIpClient.setDeviceProperty(code, zzkj.getBytes(dataset.mDataType, (Long) next[1]), this);
    }

    @Override
    public final void onInitializationFailed(final EnumReason enumReason) {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public final void onSetValueFailed(final EnumDevicePropCode enumDevicePropCode, final EnumResponseCode enumResponseCode) {
        StringsKt__AppendableKt.trace$1();
        synchronized (this) {
            // Dropping the rest means a failed mode set sends no shot number or focus range
            // afterward.
            this.mPendingValues.clear();
        }
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
        if (isShowing()) {
            // The dialog is enabled again before it closes. This variant makes the change on the
            // UI thread.
            this.mSelectionDialog.setEnabledRunOnUiThread(true);
            this.mSelectionDialog.dismiss();
        }
    }

    @Override
    public final void onSetValueSucceeded(final EnumDevicePropCode enumDevicePropCode) {
        StringsKt__AppendableKt.trace$1();
        // For example, after the mode set succeeds for a focus bracket, two entries remain, so the
        // shot number goes next. The third success finds the queue empty and closes the dialogs.
        if (!this.mPendingValues.isEmpty()) {
            sendNextValue();
            return;
        }
        this.mSettingProgressDialog.dismiss();
        if (isShowing()) {
            this.mSelectionDialog.dismiss();
        }
    }

    @Override
    public final void onTerminated() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public final void onTransportErrorOccurred() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public final void show() {
        StringsKt__AppendableKt.trace();
        // Any dialog already open is closed first, so there is one selection dialog at a time.
        dismiss();
        this.mPtpIpClient.setDevicePropertyUpdaterListener(this);
        this.mSelectionDialog = new DriveModeSettingDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_func_drive_mode), this);
        // update runs before show, so the dialog opens already filled, or closes at once if
        // StillCaptureMode cannot be set.
        update();
        this.mSelectionDialog.show();
    }

    public final void update() {
        // Skips the work once the controller is destroyed, since posted updates may still run
        // afterward.
        if (this.mDestroyed) {
            return;
        }
        // When the mode cannot be set, the dialog closes instead of being refreshed.
        if (!canSet(EnumDevicePropCode.StillCaptureMode)) {
            dismiss();
            return;
        }
        ((DriveModeSettingDialog) this.mSelectionDialog).updateView(DriveModeSettingDataset.Companion.createDataset(this.mPtpIpClient.getAllDevicePropInfoDatasets()));
    }
}
