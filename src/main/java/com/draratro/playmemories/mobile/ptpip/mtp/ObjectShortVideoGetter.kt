/*
 * Downloads a large object in chunks of at most 3 MiB through a vendor partial-transfer operation,
 * replacing how ObjectGetter issues each chunk request. Each request carries the object handle,
 * the current offset split into two 32-bit halves, the chunk size and a last-chunk flag.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetPartialLargeObjectForShortVideos
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.common.log.AdbLog

class ObjectShortVideoGetter(transactionExecutor: TransactionExecutor) : ObjectGetter(transactionExecutor) {
    /**
     * When true, the request whose remainder fits in one chunk is marked as the last.
     */
    var mDatOfLastSplit = false
    override fun sendGetPartialLargeObject() {
        dataBuffer = null // each partial request starts with a fresh buffer
        // Low and high 32 bits of the offset; e.g. an offset of 0x100000010 gives low 0x10 and
        // high 1.
        var mDownloadedSize_FL = downloadedSize.toInt()
        var downloadedSizeHi = (downloadedSize ushr 32).toInt()
        var remainingSize = objectSize - downloadedSize
        // at most 3 MiB per request
        var downloadSize = if (remainingSize > 3145728L) 3145728 else remainingSize.toInt()
        // Example: 7,340,032 bytes total with 6,291,456 done leaves 1,048,576, so that size is
        // requested and, if mDatOfLastSplit is set, the flag is 1.
        val isLastFlag = if (mDatOfLastSplit && remainingSize <= 3145728L) 1 else 0
        AdbLog.trace(
            String.format(
                "%02X,%02X,%02X,%02X,%02X",
                objectHandle,
                mDownloadedSize_FL,
                downloadedSizeHi,
                downloadSize,
                isLastFlag
            )
        )
        val transaction = SDIO_GetPartialLargeObjectForShortVideos(
            EnumDataPhaseInfo.NoDataOrDataInPhase,
            EnumOperationCode.SDIO_GetPartialLargeObjectForShortVideos, intArrayOf(
                objectHandle,
                mDownloadedSize_FL,
                downloadedSizeHi,
                downloadSize,
                isLastFlag
            ), null, this
        )
        // The reply returns through this object's callbacks, passed as the last argument.
        transactionExecutor.add(transaction)
    }

}
