/*
 * Turns the download events for one item's file into the controller's counters and progress
 * reports. Each report gives the items finished so far (copied plus failed) against the running
 * total, along with this item's size, path and item. A finished download counts as copied and
 * hands control back to the controller for the next queued item. A plain error counts as failed
 * and does the same, while storage errors cancel the whole run instead.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import com.draratro.playmemories.mobile.cds.object.CdsItem;
import com.draratro.playmemories.mobile.common.content.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;

final class CopyDownloadCallback implements ContentDownloader.IDownloadContentCallback {
    /**
     * The controller, size, path and item are fixed for one download and are passed unchanged in
     * every progress report.
     */
    final MultipleCopyController controller;
    final CdsItem content;
    final String filePath;
    final EnumTransferImageSize size;

    CopyDownloadCallback(MultipleCopyController controller, EnumTransferImageSize size, String filePath, CdsItem content) {
        this.controller = controller;
        this.size = size;
        this.filePath = filePath;
        this.content = content;
    }

    public final void progressChanged(String url, long downloaded, long fileSize) {
        AdbLog.anonymousTrace$70a742d2("IDownloadContentCallback");
        // Byte counts pass through as given and the item count is not changed here, so with 4
        // copied, 1 failed and 10 in total every report for this file says 5 of 10.
        this.controller.notifyCopyObjectsProgressUpdated(downloaded, fileSize, this.controller.mCopied.get() + this.controller.mFailed.get(), this.controller.mTotal.get(), this.size, this.filePath, this.content);
    }

    public final void downloadCompleted(String url) {
        AdbLog.anonymousTrace$70a742d2("IDownloadContentCallback");
        // The copied count is raised before the sum is taken, so this item is included: 4 copied
        // and 1 failed gives a report of 6, and the zero byte counts mark the file as done.
        this.controller.notifyCopyObjectsProgressUpdated(0, 0, this.controller.mCopied.incrementAndGet() + this.controller.mFailed.get(), this.controller.mTotal.get(), this.size, this.filePath, this.content);
        this.controller.copyNextContent();
    }

    public final void downloadFailed$4a5d9a8(ContentDownloader.EnumDownloadError errorType) {
        AdbLog.anonymousTrace$70a742d2("IDownloadContentCallback");
        boolean isCancelled = false;
        // Storage errors stop the whole run through cancel, which sets the shared cancelled flag
        // and reports the matching code once. The item is not counted and the next item is not
        // started.
        switch (errorType) {
            case StorageFull:
                this.controller.cancel(EnumOperationErrorCode.StorageFull);
                isCancelled = true;
                break;
            case StorageNotMounted:
                this.controller.cancel(EnumOperationErrorCode.StorageNotMounted);
                isCancelled = true;
                break;
            case StorageReadOnly:
                this.controller.cancel(EnumOperationErrorCode.StorageReadOnly);
                isCancelled = true;
                break;
            case StorageShared:
                this.controller.cancel(EnumOperationErrorCode.StorageShared);
                isCancelled = true;
                break;
            // A cancelled download just stops here, without counting the item or advancing.
            case Cancelled:
                isCancelled = true;
                break;
            case Error:
                break;
            // An unknown error type is handled like a cancellation: the item is not counted and
            // the run does not advance.
            default:
                new StringBuilder().append(errorType).append(" is unknown.");
                AdbAssert.shouldNeverReachHere$552c4e01();
                isCancelled = true;
                break;
        }
        // Only a plain download error counts as a failed item and moves on to the next content.
        if (!isCancelled) {
            this.controller.notifyCopyObjectsProgressUpdated(0, 0, this.controller.mCopied.get() + this.controller.mFailed.incrementAndGet(), this.controller.mTotal.get(), this.size, this.filePath, this.content);
            this.controller.copyNextContent();
        }
    }
}
