/*
 * Opens a shift dialog that shows the current shutter speed and F number. The user's pick becomes
 * a press of the program shift plus or minus button through the button operation aggregator.
 * onIconSelected locks the dialog and shows progress. The button callbacks unlock it and close
 * progress, and a failure reported for more than one camera also closes the selection dialog. A
 * single camera's failure only shows a SetPropertyFailed message.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.CameraButtonOperationAggregator;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.ShiftSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.ICameraButtonOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

import java.util.EnumSet;

public final class ProgramShiftSettingController extends AbstractSettingDialogController implements ICameraButtonOperationCallback {
    public ProgramShiftSettingController(final Activity activity, final EnumSet set, final MessageDialog messageDialog, final EnumCameraGroup enumCameraGroup) {
        super(activity, set, messageDialog, enumCameraGroup);
    }

    @Override
    public final void executionFailed(final BaseCamera baseCamera, final EnumButton enumButton, final EnumResponseCode enumResponseCode) {
        // Only the message is shown here. The dialog's enabled state and the progress dialog are
        // left to the other callbacks.
        this.mMessageDialog.show(baseCamera, EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void moreThanOneExecutionFailed(final EnumButton enumButton) {
        // Reverses both steps of onIconSelected, then also closes the selection dialog.
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSettingProgressDialog.dismiss();
        this.mSelectionDialog.dismiss();
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Only the event with ordinal 31 opens the dialog. Both paths return false.
        if (enumEventRooter.ordinal() != 31) {
            return false;
        }
        this.show();
        // The flag is set after show(), so it is still unset while show() runs.
        this.mIsRequestedFromMenu = true;
        return false;
    }

    @Override
    public final void onIconSelected(final int shift) {
        // The dialog stays disabled while the press is pending. operationCompletelyExecuted or
        // moreThanOneExecutionFailed turns it back on.
        this.mSelectionDialog.setEnabledRunOnUiThread(false);
        this.mSettingProgressDialog.show();
        final CameraButtonOperationAggregator mButtonOperationAggregator = this.mButtonOperationAggregator;
        // Any positive shift goes plus. Zero or a negative shift goes minus.
        if (shift > 0) {
            mButtonOperationAggregator.press(EnumButton.ProgramShiftPlus, this, this);
            return;
        }
        mButtonOperationAggregator.press(EnumButton.ProgramShiftMinus, this, this);
    }

    @Override
    public final void operationCompletelyExecuted(final EnumButton enumButton) {
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSettingProgressDialog.dismiss();
    }

    @Override
    public final void operationExecuted(final BaseCamera baseCamera, final EnumButton enumButton) {
    }

    @Override
    public final void show() {
        // Any earlier dialog is closed before mSelectionDialog is replaced.
        this.dismiss();
        this.mSelectionDialog = new ShiftSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_cmn_program_shift), this);
        // When mDestroyed is true, the capability check and the value labels are skipped and the
        // empty dialog is still shown.
        if (!this.mDestroyed) {
            final CameraButtonOperationAggregator mButtonOperationAggregator = this.mButtonOperationAggregator;
            // Both buttons must be executable, or nothing is shown. The aperture label gets an "F"
            // prefix, so an FNumber string of 5.6 reads F5.6.
            if (mButtonOperationAggregator.canExecute(EnumButton.ProgramShiftPlus) && mButtonOperationAggregator.canExecute(EnumButton.ProgramShiftMinus)) {
                ((ShiftSelectionDialog)this.mSelectionDialog).updateView(EnumCameraProperty.ShutterSpeed.getCurrentValue().toString(), "F" + EnumCameraProperty.FNumber.getCurrentValue().toString());
            }
            else {
                this.dismiss();
                return;
            }
        }
        this.mSelectionDialog.show();
    }
}
