/*
 * Last post-view downloader state. On creation it queues an SDIO_FreeObjectHandle transaction on
 * the stream and clears the shared cancel flag. getNextState returns null, so no state follows.
 * When the request completes, every registered listener gets onCanceled on a worker thread, unless
 * the state was torn down first. Failure handling is left to the base class, and progress is
 * ignored.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_FreeObjectHandle;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FreeObjectHandleState extends AbstractPostViewDownloaderState {
    public FreeObjectHandleState(TransactionExecutor executor, PostViewStream stream, AtomicBoolean isCanceled) {
        super(executor, stream, isCanceled);
        AdbLog.trace();
        SDIO_FreeObjectHandle freeObjectHandle = new SDIO_FreeObjectHandle(EnumOperationCode.SDIO_FreeObjectHandle, stream);
        AdbLog.trace();
        this.mTransactionExecutor.add(freeObjectHandle);
        // Clearing the shared flag here means a cancel raised earlier does not carry over to
        // whoever reads the flag next.
        this.mIsCanceled.set(false);
    }

    public final AbstractPostViewDownloaderState getNextState() {
        return null;
    }

    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        AdbLog.trace$1();
        super.onOperationRequestFailed(operationCode, responseCode);
    }

    public final void onOperationRequested(EnumOperationCode operationCode) {
        AdbLog.trace$1();
        ThreadUtil.postToWorkerThread(new Runnable() {
            public final void run() {
                // Skips notifying when teardown happened between posting and running.
                if (FreeObjectHandleState.this.mTearDown) return;
                PostViewStream stream = FreeObjectHandleState.this.mPostViewStream;
                // Iterating under the stream's lock keeps this loop from overlapping other code
                // that locks the stream.
                synchronized (stream) {
                    AdbLog.trace();
                    Iterator iterator = stream.mPostViewListeners.iterator();
                    while (iterator.hasNext()) {
                        ((PostViewStream.IPostViewStreamListener) iterator.next()).onCanceled();
                    }
                }
            }
        });
    }

    public final void progressChanged(EnumOperationCode operationCode, long offset, long totalSize, byte[] data) {
    }
}
