/*
 * Fetches one thumbnail for an object handle through the transaction executor and reports the
 * outcome to a GetThumb callback. execute records the handle and callback, then queues the
 * subclass's transaction. progressChanged gathers incoming chunks into a little-endian dataBuffer,
 * and on success the subclass turns that state into bytes through getThumbnailData. Handle and
 * callback are plain shared fields, so a second execute before completion replaces the ones the
 * pending result is reported against.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.mtp.browse.GetThumb
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.AbstractTransaction
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class AbstractThumbnailGetter(transactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
    @JvmField
    var callback: GetThumb?
    @JvmField
    var dataBuffer: ByteBuffer?
    @JvmField
    val transactionExecutor: TransactionExecutor
    @JvmField
    var objectHandle: Int
    /**
     * Subclasses supply the transaction to queue and the final thumbnail bytes; returning null
     * from getThumbnailData is reported as NoThumbnailPresent.
     */
    abstract fun getOperation(): AbstractTransaction?
    abstract fun getThumbnailData(): ByteArray?

    init {
        callback = null
        dataBuffer = null
        objectHandle = 0
        this.transactionExecutor = transactionExecutor
    }

    fun execute(objectHandle: Int, callback: GetThumb?) {
        AdbLog.trace()
        // Stored before queuing because the operation callbacks read these fields to know which
        // handle and listener the result belongs to.
        this.objectHandle = objectHandle
        this.callback = callback
        transactionExecutor.addUniqueOperation(getOperation())
    }

    final override fun onOperationRequestFailed(code: EnumOperationCode?, responseCode: EnumResponseCode?) {
        AdbLog.trace()
        // A null responseCode throws at the non-null assertion before any callback runs.
        callback?.onThumbnailAcquisitionFailed(objectHandle, responseCode!!)
    }

    final override fun onOperationRequested(code: EnumOperationCode?) {
        AdbLog.trace()
        val data = getThumbnailData()
        if (data == null) {
            callback?.onThumbnailAcquisitionFailed(objectHandle, EnumResponseCode.NoThumbnailPresent)
            return
        }
        callback?.onThumbnailAcquired(objectHandle, data)
    }

    final override fun progressChanged(code: EnumOperationCode?, transferredSize: Long, totalSize: Long, data: ByteArray?) {
        AdbLog.trace()
        if (data != null) {
            if (dataBuffer == null) {
                // Allocated from totalSize on the first chunk; every later chunk is appended after
                // it in the same buffer.
                dataBuffer = ByteBuffer.allocate(totalSize.toInt())
                dataBuffer!!.order(ByteOrder.LITTLE_ENDIAN)
            }
            dataBuffer!!.put(data)
        }
    }
}
