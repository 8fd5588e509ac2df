/*
 * Splits one remote movie into one local file per ShotMarkInfo, with the downloader's TransferFile
 * and MP4MovieManager writing the files and MtpVideoClip supplying the bytes. Entries are
 * processed in list order: a new destination URI is created, the clip's last-split flag is set,
 * the movie is trimmed at info.timeMillis, and the result is closed and registered with
 * LocalContents. Cancellation, a failed URI creation or a trim result other than FF4_RET_OK ends
 * the loop. A single downloadCompleted or downloadFailed is sent at the end.
 */
package com.draratro.playmemories.mobile.mtp.browse

import android.net.Uri
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents
import java.util.ArrayList
import jp.co.draratro.playmemoriesmobile.library.ITransferProgressListener
import jp.co.draratro.playmemoriesmobile.library.ShotMarkInfo

class SplitVideoTask(val downloader:MtpObjectDownloader, val clip:MtpVideoClip, val list:ArrayList<ShotMarkInfo>, val option:Int) : () -> Unit {
	override fun invoke() {
		val callback = downloader.callback
		val item = downloader.item
		val transferFile = downloader.transferFile
		// Holds the code reported at the end. It stays SUCCEEDED unless a step sets it.
		var isSuccess = EnumMtpOperationErrorCode.SUCCEEDED
		for ((i, info) in list.withIndex()) {
			if (downloader.isCancelled.get()) {
				isSuccess = EnumMtpOperationErrorCode.CANCELLED
				break
			}
			// Each split gets a new URI sized by the full item size, not by the size of the split.
			val createResult = transferFile.createUri(item.fileSize)
			if (createResult != EnumMtpOperationErrorCode.SUCCEEDED) {
				AdbLog.debug(createResult.toString())
				isSuccess = createResult
				break
			}
			if (transferFile.uri == null) {
				AdbLog.debug()
				isSuccess = EnumMtpOperationErrorCode.ERROR
				break
			}
			// Reports zero progress at the start of split i out of list.size.
			downloader.callback.progressChanged(item.objectHandle, transferFile.transferPath, 0, item.fileSize, i, list.size)
			// With three entries, this becomes true only when i is 2.
			clip.lastSplit.set(i + 1 >= list.size)
			AdbLog.debug("${transferFile.uri!!.toString()},${info.timeMillis}")
			val result = downloader.mp4MovieManager.trimRemoteVideo("4096123", clip, transferFile.uri!!, 0, 0, info.timeMillis, option,
				object:ITransferProgressListener {
					override fun onProgress(dstUri:Uri, received:Long, total:Long) {
						AdbLog.trace("$received/$total ${(received.toDouble() / total * 100.0).toInt()}%")
						if (downloader.isCancelled.get()) {
							downloader.mp4MovieManager.cancelTrimRemoteVideo()
						} else {
							// The completed-split count becomes i + 1 once received reaches total.
							downloader.callback.progressChanged(downloader.item.objectHandle, downloader.transferFile.transferPath,
								received, total, if (received >= total) i + 1 else i, list.size)
						}
					}
				}, item.objectHandle.toLong())
			AdbLog.debug(result)

			if (result == "FF4_RET_OK") {
				val isClosed = transferFile.closeStream()
				// A close failure records SQLITE_CONSTRAINT_EXCEPTION but does not stop the loop.
				// Later splits never reset the code, so the whole task is reported as failed, and
				// the file is still registered.
				if (!isClosed) {
					isSuccess = EnumMtpOperationErrorCode.SQLITE_CONSTRAINT_EXCEPTION
				}

				LocalContents.getInstance(App.getInstance()).addOrUpdateImage(transferFile.transferPath, null)
			} else {
				// Any result other than FF4_RET_OK closes the current file and ends the loop with
				// CANCELLED or ERROR.
				transferFile.close()
				isSuccess = if ("TransactionCanceled".contains(result)) {
					EnumMtpOperationErrorCode.CANCELLED
				} else {
					EnumMtpOperationErrorCode.ERROR
				}
				break
			}
		}
		// An empty list skips the loop, so downloadCompleted is sent with transferPath without any
		// trim having run.
		if (isSuccess == EnumMtpOperationErrorCode.SUCCEEDED) {
			callback.downloadCompleted(item.objectHandle, transferFile.transferPath)
		} else {
			callback.downloadFailed(item.objectHandle, isSuccess)
		}
	}
}
