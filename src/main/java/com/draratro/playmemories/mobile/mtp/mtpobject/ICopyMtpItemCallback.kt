/*
 * Receives the progress, completion and failure of a copy of MtpItems. Progress is reported per
 * file, with that file's position both within its own transfer and within the whole batch.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize
import java.util.ArrayList

interface ICopyMtpItemCallback {
    /**
     * Each update carries the transfer status, the size information for the current file, the
     * chosen image size, the filename and the item being copied.
     */
    fun copyObjectsProgressUpdated(objectTransferStatus: Long,
                                   currentFileTotal         : Long,
                                   currentFileOrdinal       : Int,
                                   currentFileMax           : Int,
                                   overallOrdinal           : Int,
                                   overallFileCnt           : Int,
                                   imageSize                : EnumTransferImageSize,
                                   filename                 : String,
                                   copiedItem               : MtpItem)

    fun copyObjectsCompleted(copyCount: Int)
    /**
     * Failure reports the failing position, the count of failed files, the error code, whether the
     * copy was cancelled, and the affected items.
     */
    fun copyObjectsFailed(errorOrdinal: Int,
                          errorFileCnt: Int,
                          errorCode   : EnumMtpOperationErrorCode,
                          bIsCancelled: Boolean,
                          mtpObjects  : ArrayList<MtpItem>)
}
