/*
 * Makes the progress dialog cancellable only while at least one camera in the group reports
 * HFRRecording, and skips the update once the controller is destroyed or its activity is
 * finishing.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr;

import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;

final class UpdateCancellableTask implements Runnable {
    private final AggregatedRecordingProgress mController;

    public UpdateCancellableTask(AggregatedRecordingProgress controller) {
        this.mController = controller;
    }

    public final void run() {
        if (!this.mController.mDestroyed && !this.mController.mActivity.isFinishing() && this.mController.mProgressDialog != null) {
            this.mController.mProgressDialog.setCancellable(this.mController.mShootingStateAggregator.includeOneOrMore(EnumShootingState.HFRRecording));
        }
    }
}
