/*
 * Gathers the data-in phase of an operation into one little-endian buffer. Each progress callback
 * appends its chunk, and the success callback flips the buffer so a subclass can read it from the
 * start. Failures are only traced, and nothing here clears dataBuffer.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class AbstractDataInState : AbstractOperationRequester.IOperationRequesterCallback {
    @JvmField
    var dataBuffer: ByteBuffer? = null
    final override fun onOperationRequestFailed(code: EnumOperationCode?, responseCode: EnumResponseCode?) {
        AdbLog.trace()
    }

    final override fun onOperationRequested(code: EnumOperationCode?) {
        AdbLog.trace()
        val byteBuffer = dataBuffer
        byteBuffer?.flip()
    }

    final override fun progressChanged(code: EnumOperationCode?, transferredSize: Long, totalSize: Long, data: ByteArray?) {
        AdbLog.trace()
        if (data != null) {
            if (dataBuffer == null) {
                // The buffer is sized once, from totalSize on the first non-null chunk, so later
                // chunks are expected to fit within that total.
                dataBuffer = ByteBuffer.allocate(totalSize.toInt())
                dataBuffer!!.order(ByteOrder.LITTLE_ENDIAN)
            }
            dataBuffer?.put(data)
        }
    }
}
