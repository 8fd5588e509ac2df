/*
 * Each state holds the executor, stream and cancel flag it was built with. A failed transaction is
 * reported later on a worker thread, under the stream's lock, to every listener registered on the
 * stream. The base class ignores progress, and each subclass names the step that follows it.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One step of a postview download. PostViewStream receives the transaction results and hands them
 * to the current state, then asks it for the next one (null ends the chain).
 */
public abstract class AbstractPostViewDownloaderState extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    public final TransactionExecutor mTransactionExecutor;
    public final PostViewStream mPostViewStream;
    /**
     * Held by reference, so a cancel set on this flag anywhere is seen by every state given the
     * same object.
     */
    public final AtomicBoolean mIsCanceled;

    public AbstractPostViewDownloaderState(TransactionExecutor executor, PostViewStream stream, AtomicBoolean isCanceled) {
        this.mTransactionExecutor = executor;
        this.mPostViewStream = stream;
        this.mIsCanceled = isCanceled;
    }

    public abstract AbstractPostViewDownloaderState getNextState();

    /**
     * Tells the stream's listeners that the download failed, unless this state is torn down.
     */
    @Override
    public void onOperationRequestFailed(EnumOperationCode operationCode, final EnumResponseCode responseCode) {
        AdbLog.trace();
        // The report runs later on a worker thread, so the calling thread returns at once. The
        // teardown check happens when the task runs, not when the failure arrives, so a state torn
        // down in between reports nothing.
        ThreadUtil.postToWorkerThread(new Runnable() {
            public final void run() {
                if (AbstractPostViewDownloaderState.this.mTearDown) return;
                PostViewStream stream = AbstractPostViewDownloaderState.this.mPostViewStream;
                // The listener list is walked under the stream's lock, so changes made under that
                // lock cannot interleave; each onFailed runs while the lock is held.
                synchronized (stream) {
                    Iterator iterator = stream.mPostViewListeners.iterator();
                    while (iterator.hasNext()) {
                        ((PostViewStream.IPostViewStreamListener) iterator.next()).onFailed(responseCode);
                    }
                }
            }
        });
    }

    /**
     * Left empty here; a subclass that needs data or progress overrides it.
     */
    @Override
    public void progressChanged(EnumOperationCode operationCode, long offset, long totalSize, byte[] data) {
    }
}
