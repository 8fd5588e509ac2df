/*
 * Fetches one focal marker dataset from the camera and hands it to a single callback. execute
 * stores the callback and queues an SDIO_GetFocalMarkerInfo transaction. The data phase arrives
 * through progressChanged, which fills a little-endian buffer sized from the reported total, and
 * onOperationRequested then parses that buffer into an SDIFocalMarkerInfoDataset. A missing
 * buffer, a parse underflow or a failed request reaches the callback as
 * onFocalMarkerAcquisitionFailed. The buffer is only allocated while null and never reset, so each
 * instance serves one request.
 */
package com.draratro.playmemories.mobile.ptpip.focalmarker;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetFocalMarkerInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.focalmarker.dataset.SDIFocalMarkerInfoDataset;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.collections.SetsKt;

public final class FocalMarkerGetter extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    public IFocalMarkerGetterCallback mFocalMarkerGetterCallback;
    public final TransactionExecutor mTransactionExecutor;

    /**
     * Null until the first data chunk arrives; progressChanged writes it and onOperationRequested
     * reads it.
     */
    public ByteBuffer mSDIFocalMarkerInfoDataset;

    public interface IFocalMarkerGetterCallback {
        void onFocalMarkerAcquired(SDIFocalMarkerInfoDataset dataset);

        void onFocalMarkerAcquisitionFailed(EnumResponseCode responseCode);
    }

    public FocalMarkerGetter(TransactionExecutor transactionExecutor) {
        AdbLog.trace();
        this.mTransactionExecutor = transactionExecutor;
    }

    public final void execute(IFocalMarkerGetterCallback callback) {
        // Returns without queuing anything when SetsKt.isNull reports a callback already stored,
        // which keeps an instance to one request.
        if (!SetsKt.isNull(this.mFocalMarkerGetterCallback)) {
            return;
        }
        AdbLog.trace();
        this.mFocalMarkerGetterCallback = callback;
        AdbLog.trace();
        SDIO_GetFocalMarkerInfo request = new SDIO_GetFocalMarkerInfo(EnumOperationCode.SDIO_GetFocalMarkerInfo, this);
        this.mTransactionExecutor.add(request);
    }

    @Override
    public final void progressChanged(EnumOperationCode operationCode, long progress, long total, byte[] data) {
        AdbLog.trace$1();
        // The buffer is sized from the total length reported with the first chunk
        if (this.mSDIFocalMarkerInfoDataset == null) {
            // A total that cannot be an array size leaves the buffer null, e.g. total 3000000000
            // is above Integer.MAX_VALUE, so the chunk is dropped and completion later reports
            // InvalidParameter.
            if (total < 0 || total > Integer.MAX_VALUE) {
                AdbLog.debug();
                return;
            }
            this.mSDIFocalMarkerInfoDataset = ByteBuffer.allocate((int)total);
            this.mSDIFocalMarkerInfoDataset.order(ByteOrder.LITTLE_ENDIAN);
        }

        // An oversized chunk is dropped whole rather than written in part, e.g. with total 100 and
        // 96 bytes stored, an 8-byte chunk exceeds the 4 remaining and is skipped.
        if (data == null || data.length > this.mSDIFocalMarkerInfoDataset.remaining()) {
            AdbLog.debug();
            return;
        }

        this.mSDIFocalMarkerInfoDataset.put(data);
    }

    @Override
    public final void onOperationRequested(EnumOperationCode operationCode) {
        AdbLog.trace();
        if (mSDIFocalMarkerInfoDataset == null) {
            AdbLog.debug();
            this.mFocalMarkerGetterCallback.onFocalMarkerAcquisitionFailed(EnumResponseCode.InvalidParameter);
            return;
        }
        // Parsing goes ahead even when fewer bytes arrived than the total.
        boolean isComplete = mSDIFocalMarkerInfoDataset.position() == mSDIFocalMarkerInfoDataset.capacity();
        mSDIFocalMarkerInfoDataset.position();
        mSDIFocalMarkerInfoDataset.capacity();
        SetsKt.isTrue(isComplete);

        // flip limits reading to the bytes actually stored, e.g. 60 of 100 gives limit 60, so a
        // short payload shows up as BufferUnderflowException below rather than as trailing zeros.
        mSDIFocalMarkerInfoDataset.flip();

        try {
            this.mFocalMarkerGetterCallback.onFocalMarkerAcquired(SDIFocalMarkerInfoDataset.valueOf(mSDIFocalMarkerInfoDataset));
        } catch (BufferUnderflowException e) {
            e.toString();
            AdbLog.debug();
            this.mFocalMarkerGetterCallback.onFocalMarkerAcquisitionFailed(EnumResponseCode.InvalidParameter);
        }
    }

    @Override
    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        AdbLog.trace$1();
        this.mFocalMarkerGetterCallback.onFocalMarkerAcquisitionFailed(responseCode);
    }
}
