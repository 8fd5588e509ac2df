/*
 * Shows a progress dialog while a camera group is making a super-slow recording, and lets the user
 * cancel the recording from it. The superclass is given the CameraStatus, AvailableApiList and
 * SuperSlowRecInfo events. On those events, on creation, on a configuration change and after a
 * successful setup, the class posts a DialogUpdater and a CancellableUpdater to the UI thread.
 * These show or hide the dialog and set whether it can be cancelled. Cancelling shows the activity
 * circle and asks the start/stop aggregator to stop the recording, and the callback methods here
 * dismiss the circle or report an error. onDestroy marks the dialog destroyed and dismisses it.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import android.app.Activity;
import android.content.res.Configuration;

import com.google.android.gms.internal.vision.zzhx;
import com.google.zxing.common.detector.MathUtils;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

import java.util.EnumSet;

public final class AggregatedRecordingProgress extends AbstractAggregatedController implements ICameraStartStopOperationCallback {
    public final Activity mActivity;
    public final ActivityCircle mActivityCircle;
    public final ProgressDialog.ICancellable mCancellable;
    public final MessageDialog mMessageDialog;
    public final ProgressDialog mProgressDialog;

    public AggregatedRecordingProgress(final Activity mActivity, final ActivityCircle mActivityCircle, final MessageDialog mMessageDialog, final EnumCameraGroup enumCameraGroup) {
        super(mActivity, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.SuperSlowRecInfo), enumCameraGroup);
        // Cancel action handed to the dialog by DialogUpdater. It shows the busy circle and then
        // requests a stop of SuperSlowRecRecording, passing this object so that the callback
        // methods below receive the per-camera and overall results.
        this.mCancellable = new ProgressDialog.ICancellable() {
            @Override
            public final void cancel() {
                MathUtils.anonymousTrace("View.OnClickListener");
                AggregatedRecordingProgress.this.mActivityCircle.show();
                AggregatedRecordingProgress.this.mStartStopOperationAggregator.stopOneOrMore(EnumCameraStartStopOperation.SuperSlowRecRecording, AggregatedRecordingProgress.this, AggregatedRecordingProgress.this);
            }
        };
        MathUtils.trace();
        this.mActivity = mActivity;
        this.mActivityCircle = mActivityCircle;
        this.mMessageDialog = mMessageDialog;
        // Created once here. DialogUpdater shows and hides it, CancellableUpdater sets whether it
        // can be cancelled, and onDestroy ends it.
        this.mProgressDialog = new ProgressDialog(this.mActivity);
    }

    @Override
    public final void executionFailed(final BaseCamera baseCamera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode) {
        // Skips the error dialog once this controller is destroyed or the activity is finishing,
        // so nothing is shown on a closing screen.
        if (this.mDestroyed || this.mActivity.isFinishing()) {
            return;
        }
        MathUtils.trace$1();
        this.mMessageDialog.show(baseCamera, EnumMessageId.WebApiExecutionFailed);
    }

    @Override
    public final void moreThanOneExecutionFailed(final EnumCameraStartStopOperation enumCameraStartStopOperation) {
        // Only the finishing activity is checked here, not mDestroyed. The circle is dismissed
        // without a message.
        if (this.mActivity.isFinishing()) {
            return;
        }
        MathUtils.trace$1();
        this.mActivityCircle.dismiss();
    }

    @Override
    public final void moreThanOneSetupSucceeded() {
        MathUtils.trace();
        MathUtils.trace();
        // After setup succeeds on the cameras, the dialog state and the cancel state are refreshed
        // from the latest event data.
        ThreadUtil.runOnUiThread(new DialogUpdater(this));
        this.updateEnability();
    }

    @Override
    public final void notifyAggregatedEvent(final EnumWebApiEvent enumWebApiEvent) {
        if (this.mDestroyed || this.mActivity.isFinishing()) {
            return;
        }
        MathUtils.trace$1();
        // The branch is chosen by ordinal, not by constant name, so reordering EnumWebApiEvent
        // changes which branch runs. Ordinal 0 refreshes only the cancel state. Ordinals 1 and 69
        // also refresh the dialog. Any other ordinal goes to shouldNeverReachHere.
        switch (enumWebApiEvent.ordinal()) {
            default: {
                enumWebApiEvent.toString();
                zzhx.shouldNeverReachHere();
                break;
            }
            case 0: {
                this.updateEnability();
                break;
            }
            case 1:
            case 69: {
                MathUtils.trace();
                ThreadUtil.runOnUiThread(new DialogUpdater(this));
                this.updateEnability();
                break;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        MathUtils.trace();
        MathUtils.trace();
        ThreadUtil.runOnUiThread(new DialogUpdater(this));
        this.updateEnability();
    }

    @Override
    public final void onCreate() {
        // Repeated onCreate calls are ignored once the superclass has set mCreated, so the
        // updaters are posted only on the first call.
        if (super.mCreated) {
            return;
        }
        super.onCreate();
        MathUtils.trace();
        MathUtils.trace();
        ThreadUtil.runOnUiThread(new DialogUpdater(this));
        this.updateEnability();
    }

    @Override
    public final void onDestroy() {
        // The superclass teardown runs first. The dialog is then flagged destroyed before it is
        // dismissed.
        super.onDestroy();
        MathUtils.trace();
        final ProgressDialog mProgressDialog = this.mProgressDialog;
        MathUtils.trace();
        mProgressDialog.mIsDestroyed = true;
        mProgressDialog.dismissDialog();
    }

    /**
     * Called when the stop has finished for the whole group. It dismisses the circle that the
     * cancel action showed.
     */
    @Override
    public final void operationCompletelyExecuted(final EnumCameraStartStopOperation enumCameraStartStopOperation) {
        if (this.mActivity.isFinishing()) {
            return;
        }
        MathUtils.trace$1();
        this.mActivityCircle.dismiss();
    }

    /**
     * Success on a single camera needs no UI change here. Only the overall completion dismisses
     * the circle.
     */
    @Override
    public final void operationExecuted(final BaseCamera baseCamera, final EnumCameraStartStopOperation enumCameraStartStopOperation) {
        MathUtils.trace$1();
    }

    /**
     * Posted rather than run directly, so that the dialog is touched only on the UI thread.
     */
    public final void updateEnability() {
        MathUtils.trace();
        ThreadUtil.runOnUiThread(new CancellableUpdater(this));
    }
}
