/*
 * Receives chunked object-transfer callbacks for one MtpItem, writes each chunk into a
 * TransferFile and reports progress, completion or failure to a Copy.MtpObjectDownloaderCallback.
 * Chunks arrive in onProgressChanged, which checks the shared cancel flag before writing;
 * onDownloadSucceeded then closes the stream and reports the path. For a Sony RAW item requested
 * at a resized size, the first chunk longer than two bytes must start with the JPEG start-of-image
 * marker, or the item is reported as unsupported and isHeifSkipped silences every later callback.
 * SplitVideoTask reuses this object's callback, transferFile and mp4MovieManager.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.content.download.streamcreator.TransferFile
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize
import com.draratro.playmemories.mobile.mtp.Copy
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import jp.co.draratro.playmemoriesmobile.library.MP4MovieManager

/**
 * isCancelled is shared with the caller and read on every callback, so setting it from outside
 * stops the transfer at the next chunk or at completion.
 */
class MtpObjectDownloader(val item:MtpItem, transferFilePath:String?, val isCancelled:AtomicBoolean, val transferSize:EnumTransferImageSize
	, isMovie:Boolean, val callback:Copy.MtpObjectDownloaderCallback) : ObjectGetter.IObjectGetterCallback {

	val transferFile = TransferFile(item, transferFilePath, transferSize)

	val mp4MovieManager:MP4MovieManager = MP4MovieManager(App.getInstance())

	/**
	 * Set once a resized RAW transfer is rejected, so its later chunks and onDownloadSucceeded
	 * return without reporting the item a second time.
	 */
	var isHeifSkipped:Boolean = false

	/**
	 * Makes the marker test run only once: on the first chunk with more than two bytes of a
	 * resized Sony RAW transfer.
	 */
	private var isJpegSoiChecked:Boolean = false

	override fun onDownloadFailed(actualTransferredObjectHandle:Int, result:EnumResponseCode) {
		AdbLog.trace()
		transferFile.close()
		// Only TransactionCanceled maps to CANCELLED; any other response code is reported as
		// ERROR. The file is closed first in both cases.
		if (result == EnumResponseCode.TransactionCanceled) {
			callback.downloadFailed(actualTransferredObjectHandle, EnumMtpOperationErrorCode.CANCELLED)
		} else {
			callback.downloadFailed(actualTransferredObjectHandle, EnumMtpOperationErrorCode.ERROR)
		}
	}

	override fun onDownloadSucceeded(actualTransferredObjectHandle:Int) {
		AdbLog.trace()
		// A rejected RAW has already sent downloadFailed, so returning here prevents a second
		// report for the same item.
		if (isHeifSkipped) {return}

		if (isCancelled.get()) {
			transferFile.close()
			callback.downloadFailed(actualTransferredObjectHandle, EnumMtpOperationErrorCode.CANCELLED)
		} else if (transferFile.closeStream()) {
			callback.downloadCompleted(actualTransferredObjectHandle, transferFile.transferPath)
		} else {
			callback.downloadFailed(actualTransferredObjectHandle, EnumMtpOperationErrorCode.SQLITE_CONSTRAINT_EXCEPTION)
		}
	}

	override fun onProgressChanged(actualTransferredObjectHandle:Int, received:Long, total:Long, data:ByteArray) {
		// Hex dump of the first 50 bytes for the trace log
		val hex = buildString {
			for ((index, b) in data.withIndex()) {
				if (index >= 50) break
				append(String.format("%02X", b))
			}
		}
		// Percent is truncated, for example 512 of 2048 bytes gives 25.
		AdbLog.trace("$received/$total ${(received.toDouble() / total * 100.0).toInt()}% data(${data.size})=$hex")
		if (isHeifSkipped) {return}
		if (isCancelled.get()) {
			transferFile.close()
			// For Original size the camera is sent CancelGetObject and no failure is reported from
			// this branch. Other sizes report CANCELLED directly.
			if (transferSize == EnumTransferImageSize.Original) {
				AdbLog.trace()
				CancelGetObject(item.objectHandle, item.objectBrowser).run()
			} else {
				callback.downloadFailed(actualTransferredObjectHandle, EnumMtpOperationErrorCode.CANCELLED)
			}
			return
		}
		if (data.isNotEmpty()) {
			if (!isJpegSoiChecked && item.objectFormat == EnumObjectFormatCode.PTP_OFC_SONY_RAW && transferSize != EnumTransferImageSize.Original && data.size > 2) {
				isJpegSoiChecked = true
				// Compares bytes 0 and 1 with FF D8; any mismatch closes the file, reports
				// UNSUPPORTED_CONTENT and sets isHeifSkipped.
				for (i in 0..1) {
					if (data[i] != jpegSoi[i]) {
						transferFile.close()
						callback.downloadFailed(actualTransferredObjectHandle, EnumMtpOperationErrorCode.UNSUPPORTED_CONTENT)
						isHeifSkipped = true
						AdbLog.debug()
						return
					}
				}
			}
			// A write failure closes the file, reports ERROR and skips the progress report for
			// this chunk.
			try {
				transferFile.write(data)
			} catch (e:IOException) {
				AdbAssert.shouldNeverReachHere()
				transferFile.close()
				callback.downloadFailed(actualTransferredObjectHandle, EnumMtpOperationErrorCode.ERROR)
				return
			}
		}
		// Progress is reported even for empty chunks. The last two arguments are the split index
		// and split count, which are zero for a plain download.
		callback.progressChanged(actualTransferredObjectHandle, transferFile.transferPath, received, total, 0, 0)
	}

	companion object {
		@JvmField
		val jpegSoi = byteArrayOf(0xFF.toByte(), 0xD8.toByte())
	}
}
