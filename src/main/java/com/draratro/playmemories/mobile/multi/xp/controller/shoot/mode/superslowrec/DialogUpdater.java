/*
 * A Runnable posted to the UI thread that keeps the progress dialog in step with camera status. If
 * one or more cameras report SuperSlowRecRecording, it shows the dialog with the cancel action and
 * a recording title, unless the dialog is already showing, and then marks it indeterminate.
 * Otherwise it dismisses the dialog if it is showing. The destroyed and finishing checks are made
 * at run time, because the state may change after the task is posted.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import com.google.zxing.common.detector.MathUtils;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

public final class DialogUpdater implements Runnable
{
    public final AggregatedRecordingProgress mProgress;

    public DialogUpdater(final AggregatedRecordingProgress mProgress) {
        this.mProgress = mProgress;
    }

    @Override
    public final void run() {
        if (!this.mProgress.mDestroyed && !this.mProgress.mActivity.isFinishing()) {
            if (this.mProgress.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecRecording)) {
                final ProgressDialog mProgressDialog = this.mProgress.mProgressDialog;
                mProgressDialog.isShowing();
                MathUtils.trace$1();
                // Show and setTitle run only when the dialog is hidden. Repeated events while
                // recording therefore neither show the dialog again nor reset its title.
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.showDialog(this.mProgress.mCancellable, true);
                    mProgressDialog.setTitle(App.mInstance.getResources().getString(R.string.STRID_RECORDING));
                }
                final AggregatedRecordingProgress mProgress = this.mProgress;
                MathUtils.trace();
                // Runs on every pass while recording, even when the dialog was already showing.
                mProgress.mProgressDialog.setIndeterminate(true);
            }
            else {
                final ProgressDialog mProgressDialog2 = this.mProgress.mProgressDialog;
                mProgressDialog2.isShowing();
                MathUtils.trace$1();
                // Dismisses only a visible dialog. When no camera is recording and the dialog is
                // already hidden, nothing happens.
                if (mProgressDialog2.isShowing()) {
                    mProgressDialog2.dismissDialog();
                }
            }
        }
    }
}
