/*
 * Collects the data phase of a GetStorageIDs operation and decodes it into a StorageIDs set for a
 * StorageIdUpdater. progressChanged fills one little-endian buffer sized from the first chunk's
 * full size. onOperationRequested then reads that buffer as a count followed by that many 32-bit
 * IDs and stores the result on the updater. A failed request leaves the updater untouched.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.EnumSet
import java.util.LinkedList
import kotlin.collections.shouldNeverReachHere

class StorageIdsGetter(val transactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {

    var dataBuffer: ByteBuffer? = null
    var callback: StorageIdUpdater? = null

    override fun onOperationRequested(operationCode: EnumOperationCode) {
        AdbLog.trace()
        val buffer = dataBuffer
        if(buffer != null) {
            // Flip rewinds to the start so the reads below begin at the count.
            buffer.flip()
            val buf = buffer.array()
            val str = StringBuffer()
            for (b in buf) {
                str.append(String.format("%02X", b))
                str.append(", ")
            }
            AdbLog.trace()
            val callback = this.callback
            if (callback != null) {
                val storageIds = LinkedList<EnumStorageID>()
                // Example: 12 bytes give a count of 2 followed by two IDs; a count of 0 skips the
                // loop and falls into the empty branch.
                val length = buffer.int
                AdbLog.trace()
                for (i in 0..(length - 1)) {
                    val id = buffer.int
                    storageIds.add(EnumStorageID.valueOf(id))
                }
                val enumSet = storageIds.run {
                    if (isEmpty()) {
                        // EnumSet.copyOf rejects an empty plain collection, so an empty set is
                        // built from the enum class instead.
                        shouldNeverReachHere()
                        StorageIDs(EnumSet.noneOf(EnumStorageID::class.java))
                    } else {
                        StorageIDs(EnumSet.copyOf(this))
                    }
                }
                AdbLog.trace()
                callback.storageIds = enumSet
            }
        }
    }

    /**
     * Only traces; storageIds keeps whatever value it already had.
     */
    override fun onOperationRequestFailed(operationCode: EnumOperationCode, responseCode: EnumResponseCode) {
        AdbLog.trace()
        val callback = this.callback
        if (callback != null) {
            AdbLog.trace()
        }
    }

    override fun progressChanged(operationCode: EnumOperationCode, writtenSize: Long, fullSize: Long, data: ByteArray?) {
        AdbLog.trace()
        data ?: return
        dataBuffer.run {
            if (this == null) {
                // Allocated once, on the first chunk that carries data, with fullSize as its
                // capacity; later chunks are appended at the current position.
                dataBuffer = ByteBuffer.allocate(fullSize.toInt()).apply {
                    order(ByteOrder.LITTLE_ENDIAN)
                }
            }
            dataBuffer?.run {
                put(data)
            }
        }
    }
}
