/*
 * Shows or dismisses the recording progress dialog to match the aggregated state, and does nothing
 * after destruction or while the activity is finishing.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;

import kotlin.text.StringsKt__AppendableKt;

final class UpdateProgressTask implements Runnable {
    private final AggregatedRecordingProgress mController;

    public UpdateProgressTask(AggregatedRecordingProgress controller) {
        this.mController = controller;
    }

    public final void run() {
        if (!this.mController.mDestroyed && !this.mController.mActivity.isFinishing()) {
            // One camera in HFRRecording is enough to show the dialog.
            if (this.mController.mShootingStateAggregator.includeOneOrMore(EnumShootingState.HFRRecording)) {
                ProgressDialog progressDialog = this.mController.mProgressDialog;
                progressDialog.isShowing();
                StringsKt__AppendableKt.trace$1();
                // Only a hidden dialog is shown and titled, so repeated posts from state changes
                // do not reopen it; the cancel action is the controller's shared mCancellable.
                if (!progressDialog.isShowing()) {
                    ProgressDialog.ICancellable cancellable = this.mController.mCancellable;
                    progressDialog.showDialog(cancellable, true);
                    progressDialog.setTitle(App.mInstance.getResources().getString(R.string.STRID_RECORDING));
                }
                StringsKt__AppendableKt.trace();
                // Set on every run, including when the dialog was already showing.
                this.mController.mProgressDialog.setIndeterminate(true);
            } else {
                ProgressDialog progressDialog = this.mController.mProgressDialog;
                progressDialog.isShowing();
                StringsKt__AppendableKt.trace$1();
                // Dismisses only when showing; a hidden dialog needs nothing done.
                if (progressDialog.isShowing()) {
                    progressDialog.dismissDialog();
                }
            }
        }
    }
}
