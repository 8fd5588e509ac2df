package com.draratro.playmemories.mobile.devicelist;

import com.draratro.playmemories.mobile.wifi.sync.CopyProgressDialog;

/**
 * Shows the download progress (0 to 100) of the content being synced on the sync dialog. The
 * ContentSyncer posts it to the main thread.
 */
public final class ContentsSync$6 implements Runnable {
    public final ContentsSync contentsSync;
    public final int progress;

    public ContentsSync$6(final ContentsSync contentsSync, final int progress) {
        this.contentsSync = contentsSync;
        this.progress = progress;
    }

    @Override
    public final void run() {
        final CopyProgressDialog dialog = contentsSync.mActivity.mSyncDialog;
        if (dialog != null && dialog.mDownloadProgressBar != null) {
            dialog.mDownloadProgressBar.setProgress(progress);
        }
    }
}
