/*
 * Receives the object-handle list from a data-in transaction and passes it to a GetObjectHandles
 * callback as an int array. progressChanged gathers the incoming bytes in a little-endian
 * dataBuffer sized from the first chunk's total. onOperationRequested then flips that buffer and
 * parses a 32-bit count followed by that many 32-bit handles. Malformed data and request failures
 * both reach the callback's onFailed.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.mtp.browse.GetObjectHandles
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ObjectHandlesGetter(transactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
    @JvmField
    val transactionExecutor: TransactionExecutor
    @JvmField
    var callback: GetObjectHandles? = null
    @JvmField
    var dataBuffer: ByteBuffer? = null
    override fun onOperationRequestFailed(code: EnumOperationCode?, responseCode: EnumResponseCode?) {
        AdbLog.trace()
        callback?.onFailed(responseCode)
    }

    override fun onOperationRequested(code: EnumOperationCode?) {
        AdbLog.trace()
        // If no data arrived, the callback is not called at all.
        val byteBuffer = dataBuffer
        if (byteBuffer != null) {
            byteBuffer.flip()
            // The count field needs four bytes; a shorter payload is reported as GeneralError.
            if (byteBuffer.remaining() < 4) {
                callback?.onFailed(EnumResponseCode.GeneralError)
                return
            }
            val count = byteBuffer.getInt()
            // Rejects a negative count or one larger than the remaining bytes can hold: with 12
            // bytes left, at most 3 handles fit, so a count of 4 fails with GeneralError.
            if (count < 0 || count > byteBuffer.remaining() / 4) {
                callback?.onFailed(EnumResponseCode.GeneralError)
                return
            }
            val objectHandles = IntArray(count)
            for (i in 0 until count) {
                objectHandles[i] = byteBuffer.getInt()
            }
            val strBuilder = StringBuffer()
            for (i in 0 until count) {
                strBuilder.append(String.format("%08X", Integer.valueOf(objectHandles[i])))
                strBuilder.append(", ")
            }
            AdbLog.trace()
            callback?.onObjectHandlesGet(objectHandles)
        }
    }

    override fun progressChanged(code: EnumOperationCode?, transferredSize: Long, totalSize: Long, data: ByteArray?) {
        AdbLog.trace()
        if (data != null) {
            // Sized once from the first chunk's totalSize, and later chunks are appended to the
            // same buffer.
            if (dataBuffer == null) {
                dataBuffer = ByteBuffer.allocate(totalSize.toInt())
                dataBuffer!!.order(ByteOrder.LITTLE_ENDIAN)
            }
            dataBuffer!!.put(data)
        }
    }

    init {
        this.transactionExecutor = transactionExecutor
    }
}
