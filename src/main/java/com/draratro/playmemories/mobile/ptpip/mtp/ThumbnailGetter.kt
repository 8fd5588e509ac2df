/*
 * Supplies a GetThumb transaction for the handle in objectHandle and hands back the bytes gathered
 * in dataBuffer.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.AbstractTransaction
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetThumb
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

class ThumbnailGetter(executor: TransactionExecutor) : AbstractThumbnailGetter(executor) {

    /**
     * Builds a fresh transaction on each call, carrying objectHandle as its only parameter.
     */
    public override fun getOperation(): AbstractTransaction {
        return GetThumb(
                EnumDataPhaseInfo.NoDataOrDataInPhase,
                EnumOperationCode.GetThumb,
                intArrayOf(objectHandle),
                null,
                this)
    }

    public override fun getThumbnailData(): ByteArray? {
        val buffer = dataBuffer
        if (buffer != null) {
            buffer.flip()
            // Returns the full backing array whatever the limit set by flip, or null when no
            // buffer exists.
            val buf = buffer.array()
            return buf
        } else {
            return null
        }
    }
}
