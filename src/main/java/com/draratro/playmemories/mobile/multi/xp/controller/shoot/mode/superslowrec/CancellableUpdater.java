/*
 * A Runnable posted to the UI thread that enables cancelling on the progress dialog only when
 * mWebApiEvent reports cancelSuperSlowRecRecording as partly available in the camera group.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import com.draratro.playmemories.mobile.webapi.EnumWebApi;

public final class CancellableUpdater implements Runnable
{
    public final AggregatedRecordingProgress mProgress;

    public CancellableUpdater(final AggregatedRecordingProgress mProgress) {
        this.mProgress = mProgress;
    }

    @Override
    public final void run() {
        // Checked again when the task runs, because the controller may have been destroyed, or the
        // activity may be finishing, after the task was posted.
        if (!this.mProgress.mDestroyed && !this.mProgress.mActivity.isFinishing()) {
            if (this.mProgress.mProgressDialog == null) {
                return;
            }
            this.mProgress.mProgressDialog.setCancellable(this.mProgress.mWebApiEvent.isPartlyAvailable(EnumWebApi.cancelSuperSlowRecRecording));
        }
    }
}
