/*
 * Offers a program-shift dialog that shows the current shutter speed and F-number, then sends the
 * chosen shift to every camera through the shared one-shot operation aggregator. A tap disables
 * the dialog and shows the activity circle. Execution then starts under the aggregator's lock, and
 * the aggregator reports back through the callback methods here. Full completion re-enables the
 * dialog and hides the circle, each per-camera failure shows a message, and failures on more than
 * one camera also close the dialog. Aggregated camera events either close the dialog when the
 * operation can no longer run or refresh the displayed values.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.aggregator.CameraOneShotOperationAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.ShiftSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.CameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ProgramShiftSettingController extends AbstractSettingDialogController implements ICameraOneShotOperationCallback {
    public ProgramShiftSettingController(final Activity activity, final EnumSet enumSet, final EnumSet enumSet2, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup enumCameraGroup) {
        super(activity, enumSet, enumSet2, activityCircle, messageDialog, enumCameraGroup);
    }

    @Override
    public final void executionFailed(final BaseCamera baseCamera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode) {
        this.mMessageDialog.show(baseCamera, EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void moreThanOneExecutionFailed(final EnumCameraStartStopOperation enumCameraStartStopOperation) {
        // Re-enables the dialog before dismissing it, so a later show() does not inherit the
        // disabled state.
        this.mSelectionDialog.setEnabled(true);
        this.mActivityCircle.dismiss();
        this.mSelectionDialog.dismiss();
    }

    @Override
    public final void notifyAggregatedEvent(final EnumWebApiEvent enumWebApiEvent) {
        // Events that arrive after destruction or while the dialog is hidden are ignored.
        if (this.mDestroyed || !this.isShowing()) {
            return;
        }
        final int ordinal = enumWebApiEvent.ordinal();
        if (ordinal == 0) {
            // For event ordinal 0, the dialog closes once the aggregator can no longer execute
            // ProgramShift.
            if (!this.mOneShotOperationAggregator.canExecute(EnumCameraOneShotOperation.ProgramShift)) {
                this.dismiss();
            }
        } else if (ordinal == 27 || ordinal == 31) {
            // Ordinals 27 and 31 re-read the displayed values; any other ordinal is asserted as
            // unreachable.
            this.update();
        } else {
            AdbAssert.shouldNeverReachHere();
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Only router event ordinal 51 opens the dialog; every other event is ignored and reported
        // as not handled.
        if (enumEventRooter.ordinal() != 51) {
            return false;
        }
        this.show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    @Override
    public final void onIconSelected(final int shift) {
        this.mSelectionDialog.setEnabled(false);
        this.mActivityCircle.show();
        final CameraOneShotOperationAggregator mOneShotOperationAggregator = this.mOneShotOperationAggregator;
        final EnumCameraOneShotOperation enumCameraOneShotOperation = EnumCameraOneShotOperation.ProgramShift;
        final Integer value = shift;
        // The checks and the start of every camera's operation happen under the aggregator's lock,
        // so no other caller holding that lock can interleave with them.
        synchronized (mOneShotOperationAggregator) {
            if (mOneShotOperationAggregator.mDestroyed) {
                return;
            }
            // Proceeds only when AdbAssert.isFalse accepts the emptiness of the operation map,
            // that is, when there is at least one camera operation to run.
            if (!AdbAssert.isFalse(mOneShotOperationAggregator.mOperations.isEmpty())) {
                return;
            }
            final boolean containsKey = mOneShotOperationAggregator.mAggregatedCallbacks.containsKey(enumCameraOneShotOperation);
            enumCameraOneShotOperation.toString();
            // Stops when a callback for ProgramShift is already registered with the aggregator.
            if (!AdbAssert.isFalse(containsKey)) {
                return;
            }
            StringsKt__AppendableKt.trace$1();
            // Registers this controller with the aggregator before any camera starts, so the
            // callbacks above can receive the results.
            mOneShotOperationAggregator.prepareForExecution(enumCameraOneShotOperation, this, this);
            for (final CameraOneShotOperation operation : mOneShotOperationAggregator.mOperations.values()) {
                // The selected shift goes to each camera as is, with the aggregator collecting
                // the results.
                operation.getOperation(enumCameraOneShotOperation).execute(value, mOneShotOperationAggregator);
            }
        }
    }

    @Override
    public final void operationCompletelyExecuted() {
        // Reverses both steps taken at the start of onIconSelected once every camera has finished.
        this.mSelectionDialog.setEnabled(true);
        this.mActivityCircle.dismiss();
    }

    @Override
    public final void operationExecuted(final BaseCamera baseCamera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final Object result) {
    }

    @Override
    public final void show() {
        this.dismiss();
        this.mSelectionDialog = new ShiftSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_cmn_program_shift), this);
        // Fills in the current values before the dialog is shown; update() may dismiss it if the
        // operation cannot run.
        this.update();
        this.mSelectionDialog.show();
    }

    public final void update() {
        if (this.mDestroyed) {
            return;
        }
        // Closes the dialog instead of showing values when ProgramShift cannot run on the group.
        if (!this.mOneShotOperationAggregator.canExecute(EnumCameraOneShotOperation.ProgramShift)) {
            this.dismiss();
            return;
        }
        ((ShiftSelectionDialog)this.mSelectionDialog).updateView(EnumCameraProperty.ShutterSpeed.getCurrentValue().toString(), "F" + EnumCameraProperty.FNumber.getCurrentValue().toString());
    }
}
