/*
 * Downloads one post-view object in chunks of at most 524288 bytes. The constructor reads the
 * compressed size and filename from the object info and queues the first GetPartialObject request,
 * starting at offset zero. progressChanged collects each chunk's data into mPartialObject.
 * onOperationRequested moves the offset forward and posts the chunk to listeners. getNextState
 * then either reports success once the whole object is downloaded, stops if canceled, or queues
 * the next chunk and returns itself.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetPartialObject;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GetPartialObjectState extends AbstractPostViewDownloaderState {
    public int mDownloadedDataSize;
    public final String mFileName;
    public ByteBuffer mPartialObject;
    public final int mTotalDataSize;
    public int mTransferedDataSize;

    public GetPartialObjectState(TransactionExecutor executor, ByteBuffer objectInfo, PostViewStream stream, AtomicBoolean isCanceled) {
        super(executor, stream, isCanceled);
        ObjectInfoDataset dataset = ObjectInfoDataset.valueOf(objectInfo);
        int compressedSize = dataset.mObjectCompressedSize;
        AdbLog.trace$1();
        this.mTotalDataSize = compressedSize;
        String fileName = dataset.mFilename;
        AdbLog.trace$1();
        this.mFileName = fileName;
        // Must follow the assignment of mTotalDataSize, since the chunk length is computed from
        // it.
        this.mTransferedDataSize = getTransferredDataSize();
        AdbLog.trace$1();
        TransactionExecutor transactionExecutor = this.mTransactionExecutor;
        int downloadedDataSize = this.mDownloadedDataSize;
        int transferedDataSize = this.mTransferedDataSize;
        AdbLog.trace$1();
        // Parameters are a fixed first value, the byte offset (zero here, since
        // mDownloadedDataSize is still unset) and the chunk length.
        GetPartialObject transaction = new GetPartialObject(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetPartialObject, new int[]{-16383, downloadedDataSize, transferedDataSize}, null, stream);
        transactionExecutor.add(transaction);
    }

    /**
     * Returns the bytes still missing, capped at 524288. For a 1200000-byte object this gives
     * 524288, then 524288, then 151424.
     */
    public final int getTransferredDataSize() {
        int remaining = this.mTotalDataSize - this.mDownloadedDataSize;
        AdbLog.trace$1();
        // Transfer at most 512 KiB per request.
        if (remaining <= 524288)
            return remaining;
        return 524288;
    }

    public final AbstractPostViewDownloaderState getNextState() {
        AdbLog.trace$1();
        // Each chunk adds exactly the requested length, so the downloaded count lands on the total
        // exactly.
        if (this.mDownloadedDataSize == this.mTotalDataSize) {
            ThreadUtil.postToWorkerThread(new Runnable() {
                public final void run() {
                    if (GetPartialObjectState.this.mTearDown) return;
                    PostViewStream stream = GetPartialObjectState.this.mPostViewStream;
                    String fileName = GetPartialObjectState.this.mFileName;
                    synchronized (stream) {
                        AdbLog.trace();
                        Iterator iterator = stream.mPostViewListeners.iterator();
                        while (iterator.hasNext()) {
                            ((PostViewStream.IPostViewStreamListener) iterator.next()).onSucceeded(fileName);
                        }
                    }
                }
            });
            return null;
        }
        // Cancel is checked only after the completion test, so an object whose last chunk has
        // arrived still reports success.
        if (this.mIsCanceled.get()) {
            return null;
        }
        this.mTransferedDataSize = getTransferredDataSize();
        int downloadedDataSize = this.mDownloadedDataSize;
        AdbLog.trace$1();
        // Same request as in the constructor, but starting from the current offset.
        GetPartialObject transaction = new GetPartialObject(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetPartialObject, new int[]{-16383, downloadedDataSize, this.mTransferedDataSize}, null, this.mPostViewStream);
        this.mTransactionExecutor.add(transaction);
        return this;
    }

    public final void onOperationRequested(EnumOperationCode operationCode) {
        AdbLog.trace$1();
        // flip sets the limit to the bytes written and the position to zero.
        this.mPartialObject.flip();
        // The offset moves forward by the requested chunk length.
        this.mDownloadedDataSize = this.mDownloadedDataSize + this.mTransferedDataSize;
        final byte[] data = this.mPartialObject.array();
        // Cleared so the next chunk's first progressChanged allocates a new buffer; the array
        // handed to listeners is not written again.
        this.mPartialObject = null;
        ThreadUtil.postToWorkerThread(new Runnable() {
            public final void run() {
                if (GetPartialObjectState.this.mTearDown) return;
                PostViewStream stream = GetPartialObjectState.this.mPostViewStream;
                String fileName = GetPartialObjectState.this.mFileName;
                int downloadedDataSize = GetPartialObjectState.this.mDownloadedDataSize;
                int totalDataSize = GetPartialObjectState.this.mTotalDataSize;
                synchronized (stream) {
                    AdbLog.trace$1();
                    Iterator iterator = stream.mPostViewListeners.iterator();
                    while (iterator.hasNext()) {
                        ((PostViewStream.IPostViewStreamListener) iterator.next())
                                .progressChanged(fileName, downloadedDataSize, totalDataSize, data);
                    }
                }
            }
        });
    }

    public final void progressChanged(EnumOperationCode operationCode, long offset, long totalSize, byte[] data) {
        AdbLog.trace$1();
        if (this.mPartialObject == null) {
            // On the first piece of a chunk, a negative size or one larger than the requested
            // length is rejected before the int cast.
            if (totalSize < 0 || totalSize > this.mTransferedDataSize) {
                throw new IllegalArgumentException("Unexpected partial object size: " + totalSize);
            }
            this.mPartialObject = ByteBuffer.allocate((int) totalSize);
            this.mPartialObject.order(ByteOrder.LITTLE_ENDIAN);
        }
        this.mPartialObject.put(data);
    }
}
