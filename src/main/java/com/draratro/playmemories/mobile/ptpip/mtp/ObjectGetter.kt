/*
 * Downloads a large object in chunks by repeatedly queuing SDIO_GetPartialLargeObject
 * transactions, each resuming at the byte offset already received. Each transaction's data streams
 * into a fresh little-endian buffer through progressChanged. When a chunk completes,
 * onOperationRequested hands it to the callback, adds its length to downloadedSize, and then
 * either reports success or queues the next chunk. objectHandle, objectSize and downloadedSize are
 * read from fields that the caller sets before the first sendGetPartialLargeObject, and isCanceled
 * is checked between chunks.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.mtp.browse.AbstractMtpTask
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetPartialLargeObject
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean

open class ObjectGetter(@JvmField val transactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
    interface IObjectGetterCallback {
        fun onDownloadFailed(objectHandle: Int, reason: EnumResponseCode)
        fun onDownloadSucceeded(objectHandle: Int)
        fun onProgressChanged(objectHandle: Int, downloadedSize: Long, objectSize: Long, data: ByteArray)
    }

    /**
     * Cast to IObjectGetterCallback at each use, so a non-null callback that does not implement it
     * throws ClassCastException.
     */
    @JvmField
    var callback: AbstractMtpTask? = null
    @JvmField
    var dataBuffer: ByteBuffer? = null
    @JvmField
    var downloadedSize: Long = 0
    @JvmField
    var objectHandle = 0
    @JvmField
    var objectSize: Long = 0
    @JvmField
    val isCanceled = AtomicBoolean(false)
    final override fun onOperationRequestFailed(code: EnumOperationCode?, responseCode: EnumResponseCode?) {
        AdbLog.trace()
        (callback as IObjectGetterCallback?)?.onDownloadFailed(objectHandle, responseCode ?: EnumResponseCode.GeneralError)
    }

    final override fun onOperationRequested(code: EnumOperationCode?) {
        AdbLog.trace()
        // Cancellation takes effect only at chunk boundaries: a set flag reports
        // TransactionCanceled instead of delivering this chunk and stops the loop.
        if (isCanceled.get()) {
            (callback as IObjectGetterCallback?)?.onDownloadFailed(objectHandle, EnumResponseCode.TransactionCanceled)
            return
        }
        val byteBuffer = dataBuffer
        if (byteBuffer != null) {
            byteBuffer.flip()
            // array() returns the whole backing array, whose length is the totalSize the buffer
            // was allocated with, so downloadedSize grows by the announced chunk size.
            val data = byteBuffer.array()
            downloadedSize += data.size.toLong()
            val downloadedSize = downloadedSize
            (callback as IObjectGetterCallback?)?.onProgressChanged(objectHandle, downloadedSize, objectSize, data)
            AdbLog.trace()
            // For example, with objectSize at 7 MiB, chunks of 3, 3 and 1 MiB bring downloadedSize
            // to 3, 6 and then 7 MiB, and only the third completes.
            if (this.downloadedSize >= objectSize) {
                (callback as IObjectGetterCallback?)?.onDownloadSucceeded(objectHandle)
                return
            }
            sendGetPartialLargeObject()
        }
    }

    final override fun progressChanged(code: EnumOperationCode?, transferredSize: Long, totalSize: Long, data: ByteArray?) {
        AdbLog.trace()
        if (data != null) {
            if (dataBuffer == null) {
                dataBuffer = ByteBuffer.allocate(totalSize.toInt())
                dataBuffer!!.order(ByteOrder.LITTLE_ENDIAN)
            }
            dataBuffer!!.put(data)
        }
    }

    open fun sendGetPartialLargeObject() {
        val downloadedSize = downloadedSize
        // The offset is split into 32-bit halves: for 5,000,000,000 downloaded bytes the low int
        // is 705,032,704 and the high int is 1.
        val i = downloadedSize.toInt()
        val downloadedSizeHigh = downloadedSize ushr 32
        // Clearing the buffer makes the next progressChanged allocate one sized for the new chunk
        // rather than appending to the old one.
        dataBuffer = null
        // Parameters: object handle, offset (low and high 32 bits), maximum chunk size of 3 MiB
        val params = intArrayOf(objectHandle, i, downloadedSizeHigh.toInt(), 3 * 1048576)
        val operation = SDIO_GetPartialLargeObject(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.SDIO_GetPartialLargeObject, params, null, this)
        transactionExecutor.add(operation)
    }
}
