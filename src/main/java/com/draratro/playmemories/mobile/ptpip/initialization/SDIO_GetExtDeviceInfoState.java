/*
 * Collects the data phase of an operation into one growing little-endian buffer, chunk by chunk,
 * and flips it when the operation completes so the whole dataset can be read from index 0.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SDIO_GetExtDeviceInfoState extends AbstractInitializerState {
    /**
     * Null until the first chunk arrives; it is in write mode while chunks are appended and in
     * read mode after completion.
     */
    public ByteBuffer mDeviceInfoDatasetBuffer;

    public SDIO_GetExtDeviceInfoState(TransactionExecutor transactionExecutor) {
        super(transactionExecutor);
    }

    /**
     * Expects at least one progressChanged call first, since the buffer is only created there.
     */
    @Override
    public final void onOperationRequested(EnumOperationCode enumOperationCode) {
        ((Buffer) this.mDeviceInfoDatasetBuffer).flip();
    }

    @Override
    public final void progressChanged(EnumOperationCode enumOperationCode, long currentPosition, long totalDataLength, byte[] data) {
        AdbLog.trace$1();
        this.mDeviceInfoDatasetBuffer = append(this.mDeviceInfoDatasetBuffer, totalDataLength, data);
    }

    private static ByteBuffer append(ByteBuffer buffer, long total, byte[] chunk) {
        int position = buffer == null ? 0 : buffer.position();
        if (buffer == null || buffer.remaining() < chunk.length) {
            long required = (long) position + chunk.length;
            if (required > Integer.MAX_VALUE) {
                throw new BufferOverflowException();
            }
            // Grows to at least double the old capacity, capped at the announced total: position
            // 1000, chunk 500, capacity 1024 and total 4000 give 2048; with total 1800 it gives
            // 1800.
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
}
