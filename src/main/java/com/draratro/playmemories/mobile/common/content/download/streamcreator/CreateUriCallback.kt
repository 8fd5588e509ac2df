/*
 * Creates only the destination Uri for a transfer. It picks the Uri-based or path-based creator
 * the same way CreateStreamCallback does and stores the Uri in the TransferFile.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator

import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode

import java.io.File

class CreateUriCallback(private val transferFile: TransferFile): TransferFile.CreateCallback {
    override fun createObject(file: File): EnumMtpOperationErrorCode {
        val creator = if (SavingDestinationSettingUtil.shouldProcessWithUri(file)) {
            FileStreamCreatorUsingUri(file)
        } else {
            FileStreamCreatorUsingFilePath(file)
        }
        val uri = creator.createUri()
        transferFile.uri = uri
        // The result is SUCCEEDED whatever createUri returns, null included.
        return EnumMtpOperationErrorCode.SUCCEEDED
    }
}
