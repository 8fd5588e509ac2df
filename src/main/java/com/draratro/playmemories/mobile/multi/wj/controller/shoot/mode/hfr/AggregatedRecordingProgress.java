/*
 * Keeps a progress dialog in step with the group's aggregated shooting state. While any camera
 * reports HFRRecording, the dialog is shown, indeterminate and cancellable; otherwise it is
 * dismissed. Each lifecycle or state event posts UpdateProgressTask and then UpdateCancellableTask
 * to the UI thread, and both read this controller's fields and the aggregator. Cancelling sends
 * HFRRecordingCancel through the button aggregator and shows the activity circle until the
 * completion callbacks dismiss it.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr;

import android.app.Activity;
import android.content.res.Configuration;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IShootingStateAggregatedListener;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.ICameraButtonOperationCallback;

import kotlin.text.StringsKt__AppendableKt;

public final class AggregatedRecordingProgress extends AbstractAggregatedController implements ICameraButtonOperationCallback, IShootingStateAggregatedListener {
    public final Activity mActivity;
    public final ActivityCircle mActivityCircle;

    /**
     * Passed to the dialog by UpdateProgressTask. It shows the busy circle first so there is
     * feedback while a press and then a release of HFRRecordingCancel go through the aggregator,
     * with this controller receiving the results.
     */
    public final ProgressDialog.ICancellable mCancellable = new ProgressDialog.ICancellable() {
        public final void cancel() {
            StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
            AggregatedRecordingProgress.this.mActivityCircle.show();
            AggregatedRecordingProgress.this.mButtonOperationAggregator.press(EnumButton.HFRRecordingCancel, AggregatedRecordingProgress.this, AggregatedRecordingProgress.this);
            AggregatedRecordingProgress.this.mButtonOperationAggregator.release(EnumButton.HFRRecordingCancel, AggregatedRecordingProgress.this, AggregatedRecordingProgress.this);
        }
    };
    public final MessageDialog mMessageDialog;
    public final ProgressDialog mProgressDialog;

    public AggregatedRecordingProgress(Activity activity, ActivityCircle activityCircle, MessageDialog messageDialog, EnumCameraGroup cameraGroup) {
        super(activity, cameraGroup);
        StringsKt__AppendableKt.trace();
        this.mActivity = activity;
        this.mActivityCircle = activityCircle;
        this.mMessageDialog = messageDialog;
        // Created once and reused across state changes; onDestroy flags it and dismisses it.
        this.mProgressDialog = new ProgressDialog(activity);
    }

    public final void onCreate() {
        // Repeated onCreate calls are ignored once mCreated is set.
        if (!this.mCreated) {
            super.onCreate();
            StringsKt__AppendableKt.trace();
            StringsKt__AppendableKt.trace();
            // Syncs the dialog to the current state before listening, so a recording already under
            // way is shown without waiting for a change event.
            ThreadUtil.runOnUiThread(new UpdateProgressTask(this));
            StringsKt__AppendableKt.trace();
            ThreadUtil.runOnUiThread(new UpdateCancellableTask(this));
            this.mShootingStateAggregator.addListener(this);
        }
    }

    public final void onDestroy() {
        super.onDestroy();
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        // Tasks still queued on the UI thread check mDestroyed and the activity before touching
        // the dialog.
        this.mProgressDialog.mIsDestroyed = true;
        this.mProgressDialog.dismissDialog();
        this.mShootingStateAggregator.removeListener(this);
    }

    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        // After a configuration change, the dialog state is derived again from the aggregator
        // rather than carried over.
        ThreadUtil.runOnUiThread(new UpdateProgressTask(this));
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new UpdateCancellableTask(this));
    }

    public final void onAggregatedShootingStateChanged(EnumShootingState newAggregatedState) {
        StringsKt__AppendableKt.trace$1();
        StringsKt__AppendableKt.trace();
        // Progress is posted before cancellable, so the dialog is shown before its cancellable
        // flag is set.
        ThreadUtil.runOnUiThread(new UpdateProgressTask(this));
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new UpdateCancellableTask(this));
    }

    public final void operationExecuted(BaseCamera camera, EnumButton buttonName) {
        StringsKt__AppendableKt.trace$1();
    }

    public final void executionFailed(BaseCamera camera, EnumButton buttonName, EnumResponseCode responseCode) {
        // Failures that arrive after destruction or while the activity finishes are dropped
        // instead of opening a dialog.
        if (!this.mDestroyed && !this.mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            // One message per failing camera; per-camera success is only traced.
            this.mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
        }
    }

    public final void operationCompletelyExecuted(EnumButton buttonName) {
        if (!this.mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            this.mActivityCircle.dismiss();
        }
    }

    public final void moreThanOneExecutionFailed(EnumButton buttonName) {
        // Also dismissed when more than one camera failed, so a failed cancel does not leave the
        // circle showing.
        if (!this.mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            this.mActivityCircle.dismiss();
        }
    }
}
