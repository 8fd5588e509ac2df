/*
 * Drives the program shift dialog: show replaces any current dialog with a new
 * ShiftSelectionDialog, and update fills it with the camera's current shutter speed and F-number,
 * or closes it when ProgramShift cannot run. Picking an icon disables the dialog, shows the
 * processing indicator and runs ProgramShift with the icon index. Success re-enables the dialog
 * and keeps it open, while failure closes it and shows a set-property error. Camera events refresh
 * or close the dialog while it is showing.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;

import com.google.android.gms.internal.vision.zzhx;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.ShiftSelectionDialog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

import java.util.EnumSet;

/**
 * メニュー画面上のプログラムシフトボタンを処理するコントローラ
 */
public final class ProgramShiftSettingController extends AbstractSettingDialogController implements ICameraOneShotOperationCallback {
    public ProgramShiftSettingController(final Activity activity, final MessageController messageController, final ProcessingController proccessingController) {
        // These three events are the only ones notifyEvent handles; any other event reaches its
        // default branch.
        super(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ShutterSpeed, EnumWebApiEvent.FNumber), messageController, proccessingController);
    }

    @Override
    public final void executionFailed(final BaseCamera entry, final EnumCameraOneShotOperation api, final EnumErrorCode errorCode) {
        mSelectionDialog.setEnabled(true);
        mProcessingController.dismiss();
        mSelectionDialog.dismiss();
        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void notifyEvent(final BaseCamera entry, final EnumWebApiEvent event, final Object object) {
        // Events that arrive after destruction or while no dialog is open are dropped, so a hidden
        // dialog is never refreshed.
        if (mDestroyed || !isShowing()) {
            return;
        }
        switch (event) {
            case AvailableApiList:
                if (!EnumCameraOneShotOperation.ProgramShift.canExecute()) {
                    dismiss();
                }
                break;
            case ShutterSpeed:
            case FNumber:
                update();
                break;
            default:
                zzhx.shouldNeverReachHere();
                break;
        }
    }

    @Override
    public final void onIconSelected(final int index) {
        // The dialog stays disabled until operationExecuted or executionFailed re-enables it, so
        // another shift cannot be sent while one is in flight.
        mSelectionDialog.setEnabled(false);
        mProcessingController.show();
        EnumCameraOneShotOperation.ProgramShift.execute(Integer.valueOf(index), this);
    }

    @Override
    public final void operationExecuted(final BaseCamera entry, final EnumCameraOneShotOperation api, final Object object) {
        mSelectionDialog.setEnabled(true);
        mProcessingController.dismiss();
        // ダイアログは閉じない
    }

    @Override
    public final void show() {
        dismiss();

        mSelectionDialog = new ShiftSelectionDialog(mActivity, mActivity.getResources().getString(R.string.STRID_cmn_program_shift), this);

        // Fills in the current values before the dialog is displayed.
        update();
        mSelectionDialog.show();
    }

    /**
     * Returns early after destroy; the F-number is shown with an "F" prefix, so a current value
     * whose string is 2.8 reads as F2.8.
     */
    public final void update() {
        if (mDestroyed) {
            return;
        }
        if (!EnumCameraOneShotOperation.ProgramShift.canExecute()) {
            dismiss();
            return;
        }

        ((ShiftSelectionDialog) mSelectionDialog).updateView(EnumCameraProperty.ShutterSpeed.getCurrentValue().toString(), "F" + EnumCameraProperty.FNumber.getCurrentValue().toString());
    }
}
