/*
 * Run on the UI thread by RecordingProgress.updateEnability, this makes the recording dialog
 * cancellable only while the camera's available API list includes cancelSuperSlowRecRecording.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec;

import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

public final class UpdateCancellableRunnable implements Runnable
{
    private final RecordingProgress recordingProgress;
    
    public UpdateCancellableRunnable(final RecordingProgress recordingProgress) {
        this.recordingProgress = recordingProgress;
    }
    
    @Override
    public final void run() {
        // destroy may run between posting and running; a destroyed instance leaves the dialog
        // alone.
        if (this.recordingProgress.mDestroyed) {
            return;
        }
        final ProgressDialog progressDialog = this.recordingProgress.mProgressDialog;
        if (progressDialog != null) {
            final WebApiEvent webApiEvent = this.recordingProgress.mWebApiEvent;
            progressDialog.setCancellable(webApiEvent.mAvailableApiList.contains(EnumWebApi.cancelSuperSlowRecRecording));
        }
    }
}
