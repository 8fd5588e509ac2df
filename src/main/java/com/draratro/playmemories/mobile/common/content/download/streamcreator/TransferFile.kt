/*
 * Manages the destination of one MTP item being downloaded. create chooses the saved file name and
 * reserves a unique path in outPath. It then lets a CreateCallback open either a stream or a Uri
 * there and checks the free space. write appends received data to that stream. closeStream flushes
 * and closes the stream and calls setIsPending on media-collection entries, while close also
 * deletes whatever is at transferPath. create must run before write or either close method,
 * because transferPath starts empty.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator

import android.app.RecoverableSecurityException
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.os.Build

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.content.ContentFile
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingFilePath
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingUri
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils

import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException

class TransferFile(val item: MtpItem, val outPath: String?, val transferSize: EnumTransferImageSize?) {
    /**
     * CreateStreamCallback sets this, and closeStream resets it to null.
     */
    var outStream: BufferedOutputStream? = null
    /**
     * CreateUriCallback sets this, and nothing here clears it.
     */
    var uri: Uri? = null
    /**
     * Holds the path reserved by the latest create, including a retry, and close and closeStream
     * act on this path.
     */
    var transferPath: String = ""
        private set

    /**
     * Closes the stream before deleting the file at transferPath, so the data written so far is
     * discarded.
     */
    fun close() {
        closeStream()

        trace()
        val context = App.getInstance()
        if (MediaCollectionUtils.isMediaCollection(context, transferPath)) {
            MediaCollectionUtils.delete(context, transferPath)
        }
        else {
            val file = File(transferPath)
            if (file.exists()) {
                file.absolutePath.information()
                // The delete result is only asserted, so a failed delete does not change the flow.
                AdbAssert.isTrue(file.delete())
            }
        }
    }

    fun closeStream(): Boolean {
        trace()
        outStream?.run {
            try {
                flush()
                close()
            } catch (e: IOException) {
                shouldNeverReachHere()
            } finally {
                // This is cleared in finally, so neither a later call nor a failing close reuses
                // the stream.
                this@TransferFile.outStream = null
            }
        }
        return try {
            val context = App.getInstance()
            if (MediaCollectionUtils.isMediaCollection(context, transferPath)) {
                // A constraint error from this MediaStore call makes the method return false, and
                // by then the stream is already closed.
                MediaCollectionUtils.setIsPending(App.getInstance(),transferPath)
            }
            true
        } catch (e: SQLiteConstraintException) {
            e.toString().warning()
            false
        }
    }

    /** Writes a received chunk to the stream that create(..., CreateStreamCallback) opened. */
    fun write(data: ByteArray) {
        // Nothing is written when no stream is open, for example after closeStream or when only a
        // Uri was created.
        outStream?.write(data)
    }

    /** Makes the destination as a Uri (CreateUriCallback), checking room for the next file. */
    fun createUri(requiredSpaceForNext: Long): EnumMtpOperationErrorCode =
        create(requiredSpaceForNext, CreateUriCallback(this))

    /**
     * CreateStreamCallback and CreateUriCallback implement this. A SecurityException thrown from
     * createObject triggers the retry in create.
     */
    interface CreateCallback {
        fun createObject(file: File): EnumMtpOperationErrorCode
    }

    /**
     * 保存先へ対象のファイルを作成します.
     *
     * @param requiredSpaceForNext 指定したファイルの保存で必要な空き容量(バイト)
     */
    fun create(requiredSpaceForNext: Long, createCallback: CreateCallback): EnumMtpOperationErrorCode {
        trace()
        item.fileName.trace()

        // RAWをOriginal以外のサイズで転送する場合はJPEGのファイル名で保存する
        val fileName = if (item.objectFormat != EnumObjectFormatCode.PTP_OFC_SONY_RAW || transferSize == EnumTransferImageSize.Original) {
            item.fileName
        } else {
            // For example, DSC00001.ARW sent at a non-Original size is saved as DSC00001.JPG, and
            // only the first literal .ARW is replaced.
            item.fileName.replaceFirst(".ARW", ".JPG")
        }
        // Counting starts at 0. The pair's first value is the path, and its second value is the
        // count the retry below starts from.
        val retryResult = ContentFile.getUniqueFilePathFromFileName(0, outPath, fileName)
        transferPath = retryResult.first
        var file = File(transferPath)
        var result = try {
            createCallback.createObject(file)
        } catch (e: SecurityException) {
            e.toString().warning()
            // Only a RecoverableSecurityException on Android Q or later gets one retry under the
            // next numbered name, and the !! throws if no count came back. Any other
            // SecurityException returns ERROR.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                // 次の連番のファイル名で作成し直す
                val fileCount = retryResult.second!!
                transferPath = ContentFile.getUniqueFilePathFromFileName(fileCount, outPath, fileName).first
                file = File(transferPath)
                try {
                    // The retry's outcome becomes result, and a second SecurityException ends with
                    // ERROR without another attempt.
                    createCallback.createObject(file)
                } catch (e: SecurityException) {
                    return EnumMtpOperationErrorCode.ERROR
                }
            }
            else {
                return EnumMtpOperationErrorCode.ERROR
            }
        }
        // A failed creation is returned before the space check.
        if (result != EnumMtpOperationErrorCode.SUCCEEDED) {
            return result
        }

        // 保存先の空き容量をチェックする
        result = if (SavingDestinationSettingUtil.shouldProcessWithUri(file)) {
            val calculator = FreeSpaceCalculatorUsingUri(file, requiredSpaceForNext)
            if (calculator.hasFreeSpace()) EnumMtpOperationErrorCode.SUCCEEDED else EnumMtpOperationErrorCode.STORAGE_FULL
        } else {
            val calculator = FreeSpaceCalculatorUsingFilePath(file, requiredSpaceForNext)
            if (calculator.hasFreeSpace()) EnumMtpOperationErrorCode.SUCCEEDED else EnumMtpOperationErrorCode.STORAGE_FULL
        }
        return result
    }
}
