/*
 * Downloads a single live-view frame. execute stores the consumer and enqueues an object request
 * with this getter as its callback. progressChanged then accumulates incoming chunks into a
 * little-endian buffer, and completion hands the flipped buffer to the consumer, while a failed
 * request forwards its response code instead. One instance serves one request, since the callback
 * and buffer are kept in fields and never reset.
 */
package com.draratro.playmemories.mobile.ptpip.liveview;

import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObject;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.collections.SetsKt;

public final class LiveViewGetter extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    public static final boolean DEBUG;
    /**
     * Null until the first chunk; it grows through append and is flipped once on completion.
     */
    public ByteBuffer mLiveView;
    public ILiveViewCallback mLiveViewCallback;
    public final TransactionExecutor mTransactionExecutor;

    public interface ILiveViewCallback {
        void onLiveviewDownloadFailed(EnumResponseCode enumResponseCode);

        void onLiveviewDownloaded(ByteBuffer byteBuffer);
    }

    static {
        // Debug tracing is on when this tag is loggable at level 3, which is Log.DEBUG.
        DEBUG = Log.isLoggable("LiveViewGetter", 3);
    }

    public LiveViewGetter(TransactionExecutor transactionExecutor) {
        this.mTransactionExecutor = transactionExecutor;
    }

    /**
     * Checks that the position reached capacity, which is expected once every chunk has arrived,
     * because append caps growth at the announced total; it then flips the buffer so the consumer
     * reads from index 0.
     */
    public final void onOperationRequested(EnumOperationCode enumOperationCode) {
        boolean filled = this.mLiveView.position() == this.mLiveView.capacity();
        this.mLiveView.position();
        this.mLiveView.capacity();
        SetsKt.isTrue(filled);
        ((Buffer) this.mLiveView).flip();
        this.mLiveViewCallback.onLiveviewDownloaded(this.mLiveView);
    }

    @Override
    public final void progressChanged(EnumOperationCode enumOperationCode, long currentPosition, long totalDataLength, byte[] data) {
        this.mLiveView = append(this.mLiveView, totalDataLength, data);
    }

    private static ByteBuffer append(ByteBuffer buffer, long total, byte[] chunk) {
        int position = buffer == null ? 0 : buffer.position();
        if (buffer == null || buffer.remaining() < chunk.length) {
            long required = (long) position + chunk.length;
            if (required > Integer.MAX_VALUE) {
                throw new BufferOverflowException();
            }
            // The first chunk sizes the buffer to exactly that chunk. Later growth doubles the
            // capacity, but takes no more than the total when the total covers what is needed; for
            // example, capacity 1024, position 1000, a 500-byte chunk and total 1800 give 1800.
            long capacity = buffer == null ? required : Math.max(required, 2L * buffer.capacity());
            if (total >= required) {
                capacity = Math.min(capacity, total);
            }
            capacity = Math.min(capacity, Integer.MAX_VALUE);
            ByteBuffer grown = ByteBuffer.allocate((int) capacity);
            grown.order(ByteOrder.LITTLE_ENDIAN);
            if (buffer != null) {
                ((Buffer) buffer).flip();
                grown.put(buffer);
            }
            buffer = grown;
        }
        buffer.put(chunk);
        return buffer;
    }

    @Override
    public final void onOperationRequestFailed(EnumOperationCode enumOperationCode, EnumResponseCode enumResponseCode) {
        if (DEBUG) {
            AdbLog.trace$1();
        }
        // Requires execute to have run, since the consumer is read from the field.
        this.mLiveViewCallback.onLiveviewDownloadFailed(enumResponseCode);
    }

    public final void execute(ILiveViewCallback iLiveViewCallback) {
        // The early return depends on the callback already stored. The new consumer is stored
        // before the request is enqueued because responses reach it through this getter.
        if (!SetsKt.isNull(this.mLiveViewCallback)) {
            return;
        }
        if (DEBUG) {
            AdbLog.trace();
        }
        this.mLiveViewCallback = iLiveViewCallback;
        if (GetObject.DEBUG) {
            AdbLog.trace$1();
        }
        GetObject getObject = new GetObject(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetObject, new int[]{-16382}, null, this);
        this.mTransactionExecutor.addUniqueOperation(getObject);
    }
}
