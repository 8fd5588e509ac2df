/*
 * Adapts an MtpItem to the IVideoClip interface, so the MP4 library can pull byte ranges of a
 * camera movie on demand. read turns an inclusive start–end range into a GetObjectShortVideo
 * request with an exclusive end and passes each received chunk to the library, at an offset
 * counted from zero by startPoint. SplitVideoTask sets lastSplit before each trim so that the
 * final read can be flagged. The shared isCancelled flag stops a read unless the library asked for
 * the mdat to be completed.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.util.concurrent.atomic.AtomicBoolean
import jp.co.draratro.playmemoriesmobile.library.IVideoClip
import jp.co.draratro.playmemoriesmobile.library.Result

class MtpVideoClip(val item:MtpItem, val isCancelled:AtomicBoolean) : IVideoClip {

	/**
	 * Set by SplitVideoTask to true only for the last split. It counts only when read is called
	 * with completeToDownloadMdat.
	 */
	val lastSplit = AtomicBoolean(false)

	/**
	 * Offset within the current read, reset by each read. Because it is a single field,
	 * overlapping reads would share it.
	 */
	var startPoint = 0L

	override fun getSize(callback:IVideoClip.IGetSizeCallback) {
		callback.onComplete(Result.Success(item.fileSize))
	}

	override fun read(start:Long, end:Long, callback:IVideoClip.IReadCallback, completeToDownloadMdat:Boolean) {
		AdbLog.trace("start=$start,end=$end(len=${end - start + 1})")
		startPoint = 0
		// The end is inclusive, so start=0 and end=1023 give endPoint 1024, a 1024-byte request.
		val endPoint = end + 1
		val isLastSplitRead = (lastSplit.get() && completeToDownloadMdat)
		AdbLog.trace()
		// The transfer is queued with add(), while the cancel request below is sent with run().
		GetObjectShortVideo(item.objectHandle, start, endPoint, isLastSplitRead,
			object:ObjectGetter.IObjectGetterCallback {
				override fun onDownloadFailed(actualTransferredObjectHandle:Int, errorCode:EnumResponseCode) {
					AdbLog.trace("$actualTransferredObjectHandle,$errorCode")
					callback.onComplete(Result.Error(Exception(errorCode.toString())))
				}

				override fun onDownloadSucceeded(actualTransferredObjectHandle:Int) {
					AdbLog.trace()
					// When completeToDownloadMdat is set, cancellation is ignored and success
					// returns startPoint, the number of bytes delivered.
					if (!completeToDownloadMdat && isCancelled.get()) {
						callback.onComplete(Result.Error(Exception("TransactionCanceled")))
					} else {
						callback.onComplete(Result.Success(startPoint))
					}
				}

				override fun onProgressChanged(actualTransferredObjectHandle:Int, received:Long, total:Long, data:ByteArray) {
					// Sends the cancel command and drops this chunk without passing it on.
					if (!completeToDownloadMdat && isCancelled.get()) {
						cancel()
						return
					}

					// The chunk is delivered at the offset before this chunk, and the offset is
					// advanced afterwards.
					callback.onRead(startPoint, data.size.toLong(), data)
					startPoint += data.size
					// Hex dump of the first 50 bytes for the trace log
					val hex = buildString {
						for ((index, b) in data.withIndex()) {
							if (index >= 50) break
							append(String.format("%02X", b))
						}
					}
					// The percentage is measured against the requested length endPoint - start.
					AdbLog.trace("$startPoint/${endPoint - start} ${(startPoint.toDouble() / (endPoint - start) * 100.0).toInt()}%"
						+ " lastSplit=${lastSplit.get()} comp=$completeToDownloadMdat data(${data.size})=$hex")
				}

			}, item.objectBrowser).add()
	}

	override fun cancel() {
		AdbLog.trace()
		AdbLog.trace()
		CancelGetObjectShortVideo(item.objectHandle, item.objectBrowser).run()
	}
}
