/*
 * Runnable that sets the current sync dialog's progress bar to a fixed value, and does nothing
 * when that dialog has no progress bar attached.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.widget.ProgressBar;

public final class ProgressUpdateRunnable implements Runnable {
    public final int progress;
    public final ContentsSync sync;

    public ProgressUpdateRunnable(final ContentsSync contentsSync, final int i) {
        sync = contentsSync;
        progress = i;
    }

    @Override
    public final void run() {
        // The activity's mSyncDialog is read when the runnable executes, not when it is created.
        ProgressBar progressBar = sync.mActivity.mSyncDialog.mDownloadProgressBar;
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(progress);
    }
}
