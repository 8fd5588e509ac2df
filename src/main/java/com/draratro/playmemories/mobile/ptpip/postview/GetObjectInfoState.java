/*
 * Collects object info data, which may arrive in several chunks, into one little-endian buffer. It
 * flips that buffer when the request completes and passes it to a GetPartialObjectState, unless
 * the info is empty.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GetObjectInfoState extends AbstractPostViewDownloaderState {
    public ByteBuffer mObjectInfo;

    public GetObjectInfoState(TransactionExecutor executor, PostViewStream stream, AtomicBoolean isCanceled) {
        super(executor, stream, isCanceled);
    }

    public final AbstractPostViewDownloaderState getNextState() {
        // A totalSize of zero gives a zero-capacity buffer, and then no download is started.
        if (this.mObjectInfo.capacity() == 0) return null;
        return new GetPartialObjectState(this.mTransactionExecutor, this.mObjectInfo, this.mPostViewStream, this.mIsCanceled);
    }

    public final void onOperationRequested(EnumOperationCode operationCode) {
        AdbLog.trace$1();
        // flip sets the limit to the bytes written and the position to zero, so the next state
        // reads the info from its start.
        this.mObjectInfo.flip();
    }

    public final void progressChanged(EnumOperationCode operationCode, long offset, long totalSize, byte[] data) {
        AdbLog.trace$1();
        if (this.mObjectInfo == null) {
            // Checked before the int cast, so a size that does not fit in an int is rejected
            // instead of wrapping.
            if (totalSize < 0 || totalSize > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("Unexpected object info size: " + totalSize);
            }
            this.mObjectInfo = ByteBuffer.allocate((int) totalSize);
            this.mObjectInfo.order(ByteOrder.LITTLE_ENDIAN);
        }
        this.mObjectInfo.put(data);
    }
}
