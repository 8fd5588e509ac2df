/*
 * Opens the output stream for a transfer. The destination setting chooses between a Uri-based and
 * a path-based creator, the stream is stored in the TransferFile for later writes, and a null
 * stream maps to ERROR.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator

import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode

import java.io.File

class CreateStreamCallback(private val transferFile: TransferFile): TransferFile.CreateCallback {
    override fun createObject(file: File): EnumMtpOperationErrorCode {
        val creator = if (SavingDestinationSettingUtil.shouldProcessWithUri(file)) {
            FileStreamCreatorUsingUri(file)
        } else {
            FileStreamCreatorUsingFilePath(file)
        }
        val stream = creator.create()
        // This is assigned even when null, so a failed creation clears any earlier stream.
        transferFile.outStream = stream
        return if (stream != null) {
            EnumMtpOperationErrorCode.SUCCEEDED
        } else {
            EnumMtpOperationErrorCode.ERROR
        }
    }
}
