/*
 * Copies a chosen set of camera objects to the phone over MTP while a TransferDialog shows
 * progress, then reports the outcome. copyObjects turns handles into items through the
 * MtpContainer, opens the dialog and passes the items to the container's Copy. Copy reports back
 * through an ICopyMtpItemCallback whose progress method fills the dialog, records finished file
 * paths and asks the media store to index them. On completion or failure the dialog is dismissed
 * and a message or a chain of messages is shown; some outcomes also pass the recorded paths to
 * ContentScanner, whose callback hides the processing indicator.
 */
package com.draratro.playmemories.mobile.transfer.mtp.action

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.app.EnumTransferMode
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.EnumMessageId
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable
import com.draratro.playmemories.mobile.common.content.ContentScanner
import com.draratro.playmemories.mobile.common.dialog.TransferDialog
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize
import com.draratro.playmemories.mobile.mtp.Copy
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import com.draratro.playmemories.mobile.mtp.mtpobject.ICopyMtpItemCallback
import com.draratro.playmemories.mobile.mtp.mtpobject.IGetMtpBitmapImageCallback
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.transfer.mtp.controller.EnumMtpProcess
import com.draratro.playmemories.mobile.transfer.mtp.controller.MtpMessageController
import com.draratro.playmemories.mobile.transfer.mtp.controller.MtpProcessingController
import java.io.File
import kotlin.text.StringsKt__AppendableKt
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Acts as the dialog's ICancellable, so cancelling the dialog reaches cancel() and, through it,
 * the container's Copy.
 */
class MtpCopyAction(private val activity: CommonActivity, processor: MtpProcessingController, messenger: MtpMessageController) : TransferDialog.ICancellable {
	/**
	 * Paths of files whose data has fully arrived, filled in the progress callback and read by
	 * onCopyFinished; cleared at the start of each copyObjects call.
	 */
	private val copiedFilePaths: ArrayList<String> = ArrayList()
	private var callback: IMtpActionCallback? = null
	private var container: MtpContainer? = null
	val dialog: TransferDialog = TransferDialog(activity)
	/**
	 * Every callback, including those from the thumbnail and the content scanner, returns at once
	 * when this is true, so nothing touches the dialog or messenger after it is set.
	 */
	var destroyed: Boolean = false
	/**
	 * Item most recently reported by a progress update; its thumbnail is requested for the dialog.
	 */
	private var item: MtpItem? = null
	/**
	 * Set to true when a copy starts and back to false by either the completed or the failed
	 * callback.
	 */
	private var isRunning: Boolean = false
	private var errorCode: EnumMtpOperationErrorCode = EnumMtpOperationErrorCode.SUCCEEDED
	private val messenger: MtpMessageController
	private val processor: MtpProcessingController

	init {
		this.destroyed = false
		this.processor = processor
		this.messenger = messenger
		this.isRunning = false
	}

	/**
	 * Does nothing before the first copyObjects call, because container is only assigned there.
	 */
	override fun cancel() {
		trace()
		if (container != null) {
			trace()
			val copy: Copy = container!!.copy
			copy.cancel(EnumMtpOperationErrorCode.CANCELLED)
		}
	}

	/**
	 * Resets per-run state first so paths and the error code from an earlier run do not leak into
	 * this one. Handles the container cannot resolve are dropped: for example, handles [3, 7, 9]
	 * with 7 unknown give a list of two items.
	 */
	@Synchronized
	fun copyObjects(container: MtpContainer, objectHandles: IntArray, index: Int, callback: IMtpActionCallback?) {
		StringsKt__AppendableKt.`trace$1`()
		this.container = container
		this.callback = callback
		copiedFilePaths.clear()
		item = null
		isRunning = true
		errorCode = EnumMtpOperationErrorCode.SUCCEEDED
		val arrayList: ArrayList<MtpItem> = ArrayList<MtpItem>(objectHandles.size)
		val length: Int = objectHandles.size
		var handleIndex: Int = 0
		while (handleIndex < length) {
			val mtpItem: MtpItem? = container.getItem(objectHandles[handleIndex])
			if (mtpItem != null) {
				arrayList.add(mtpItem)
			}
			handleIndex++
		}
		dialog.showDialog(
			this.activity.getString(R.string.STRID_FUNC_COPY_MSG_COPYING_ML),
			this,
			true
		)
		copyItems(arrayList)
	}

	/**
	 * Registers the callback with Copy, then walks the list. Before each item it checks Copy's
	 * cancelled flag and stops as soon as the flag is set. Entries that are themselves
	 * MtpContainer are counted in total but not copied. Other entries go to copyContent.
	 * updateProgress is told whether the current entry is the last one.
	 */
	private fun copyItems(list: ArrayList<MtpItem>) {
		trace()
		val mtpContainer = container
		if (mtpContainer != null) {
			val copyCallback = object : ICopyMtpItemCallback {
				override fun copyObjectsCompleted(count: Int) {
					if (destroyed) {
						return
					}
					StringsKt__AppendableKt.`anonymousTrace$1`("ICopyMtpItemCallback")
					processor.dismiss(EnumMtpProcess.COPY)
					dialog.dismissDialog()
					trace()
					messenger.show(EnumMessageId.CopyDone, null)
					onCopyFinished()
					if (callback != null) {
						callback!!.actionCompleted(true)
					}
					isRunning = false
				}

				override fun copyObjectsFailed(
					copied: Int,
					total: Int,
					errorCode: EnumMtpOperationErrorCode,
					unsupportedContentSkipped: Boolean,
					failedItems: ArrayList<MtpItem>
				) {
					// Handles of the items that could not be saved; when non-empty they add
					// CouldNotSaveImage, whose text lists the matching file names.
					val savingFailed = failedItems.map { it.objectHandle }
					if (destroyed) {
						return
					}
					StringsKt__AppendableKt.`anonymousTrace$1`("ICopyMtpItemCallback")
					processor.dismiss(EnumMtpProcess.COPY)
					dialog.dismissDialog()
					// Branches on the ordinal of EnumMtpOperationErrorCode.
					when (errorCode.ordinal) {
						// Only the branches that call onCopyFinished send the recorded paths to
						// ContentScanner; the others show their message and stop there.
						1 -> {
							trace()
							messenger.show(EnumMessageId.Cancelled, null)
							onCopyFinished()
						}
						2 -> {
							val arrayList2 = ArrayList<EnumMessageId>()
							arrayList2.add(EnumMessageId.SomeContentsNotCopied)
							if (unsupportedContentSkipped) {
								arrayList2.add(EnumMessageId.UnsupportedContentNotCopied)
							}
							if (savingFailed.isNotEmpty()) {
								arrayList2.add(EnumMessageId.CouldNotSaveImage)
							}
							// Starts the click-through chain at the first message, so the messages
							// appear one after another in the order they were added.
							showErrorMessage(arrayList2, savingFailed, 0)
							onCopyFinished()
						}
						3, 8 -> {
							val arrayList3 = ArrayList<EnumMessageId>()
							arrayList3.add(EnumMessageId.CopyFailed)
							if (unsupportedContentSkipped) {
								arrayList3.add(EnumMessageId.UnsupportedContentNotCopied)
							}
							if (savingFailed.isNotEmpty()) {
								arrayList3.add(EnumMessageId.CouldNotSaveImage)
							}
							showErrorMessage(arrayList3, savingFailed, 0)
						}
						4 -> {
							trace()
							messenger.show(EnumMessageId.SdCardFullError, null)
							onCopyFinished()
						}
						5 -> messenger.show(
							EnumMessageId.SdCardSharedError,
							null
						)
						6 -> messenger.show(
							EnumMessageId.SdCardNotMountedError,
							null
						)
						7 -> messenger.show(
							EnumMessageId.SdCardReadOnlyError,
							null
						)
						9 -> {
							trace()
							messenger.show(EnumMessageId.FetchImageFailed, null)
							onCopyFinished()
						}
						10 -> {
							trace()
							messenger.show(EnumMessageId.FetchImageFailed, null)
							onCopyFinished()
						}
						else -> {
							errorCode.toString()
							AdbAssert.shouldNeverReachHere()
							messenger.show(EnumMessageId.UnknownError, null)
						}
					}
					// Reached after every branch, so the caller always hears false on failure,
					// even after a cancel.
					if (callback != null) {
						callback!!.actionCompleted(false)
					}
					isRunning = false
				}

				override fun copyObjectsProgressUpdated(
					splitProgress: Long,
					splitMax: Long,
					progress: Int,
					max: Int,
					splitMaxProgress: Int,
					splitMaxMax: Int,
					size: EnumTransferImageSize,
					filePath: String,
					mtpItem: MtpItem
				) {
					if (destroyed) {
						return
					}
					StringsKt__AppendableKt.`anonymousTrace$1`("ICopyMtpItemCallback")
					// Each report updates the icon and thumbnail for the item currently being
					// transferred.
					if (mtpItem == null || filePath == null) {
						return
					}
					trace()
					this@MtpCopyAction.item = mtpItem
					if (mtpItem.isMovie) {
						dialog.setLargeIcon(TransferDialog.EnumIconType.Movie)
					} else if (mtpItem.isStill) {
						dialog.setLargeIcon(TransferDialog.EnumIconType.Still)
					} else {
						dialog.setLargeIcon(TransferDialog.EnumIconType.Unknown)
					}
					val thumbnailItem = this@MtpCopyAction.item
					if (thumbnailItem != null) {
						thumbnailItem.getThumbnail(
							object : IGetMtpBitmapImageCallback {
								override fun onBitmapImageAcquired(
									handle: Int,
									drawable: RecyclingBitmapDrawable?
								) {
									if (destroyed) {
										return
									}
									StringsKt__AppendableKt.`trace$1`()
									// The thumbnail arrives on the camera's receive thread; the dialog is drawn on the UI thread.
									ThreadUtil.runOnUiThread {
										this@MtpCopyAction.dialog.setImage(
											drawable,
											thumbnailItem.isMovie,
											false,
											thumbnailItem.isProxy,
											thumbnailItem.hasShotMark
										)
									}
								}

								override fun onBitmapImageAcquisitionFailed(handle: Int) {
									if (destroyed) {
										return
									}
									StringsKt__AppendableKt.`trace$1`()
								}
							},
							{ false }
						)
					}
					// When splitMaxMax is positive, the main bar tracks splitMaxProgress out of
					// splitMaxMax and the secondary bar tracks splitProgress out of splitMax;
					// otherwise the main bar shows splitProgress out of splitMax. With splitMaxMax
					// 0, splitProgress 40 and splitMax 100, the main bar reads 40/100.
					if (splitMax > 0) {
						// Visibility is decided only when a file starts (splitProgress 0).
						if (splitProgress == 0L) {
							if (splitMaxMax > 0) {
								dialog.setSplitVisibility(View.VISIBLE)
							} else {
								dialog.setSplitVisibility(View.GONE)
							}
						}
						if (splitMaxMax > 0) {
							dialog.setMaxOfProgressBar(splitMaxMax.toLong())
							dialog.setProgressOfProgressBar(splitMaxProgress.toLong())
							dialog.setSplitMaxOfProgressBar(splitMax)
							dialog.setSplitProgressOfProgressBar(splitProgress)
						} else {
							dialog.setMaxOfProgressBar(splitMax)
							dialog.setProgressOfProgressBar(splitProgress)
							dialog.setSplitMaxOfProgressBar(splitMaxMax.toLong())
							dialog.setSplitProgressOfProgressBar(splitMaxProgress.toLong())
						}
						// A file counts as finished once splitProgress reaches splitMax. Only then
						// is its path kept for the later ContentScanner pass and the per-type
						// transfer counter updated.
						if (splitMax <= splitProgress) {
							copiedFilePaths.add(filePath)
							if (mtpItem.isMovie) {
								TrackerUtility.trackCtTotalNumberOfMovies(EnumTransferMode.Pull)
							} else {
								TrackerUtility.trackCtTotalNumberOfPictures(
									EnumTransferMode.Pull,
									size
								)
							}
							Timer()
							LinkedHashMap<Any, Any>()
							AtomicInteger()
							StringsKt__AppendableKt.`trace$1`()
							// Register the copied file with the media store.
							if (BuildImage.isAndroid10OrLater()) {
								MediaScannerConnection.scanFile(App.mInstance, arrayOf(filePath), null, null)
							} else {
								App.mInstance.sendBroadcast(
									Intent(
										"android.intent.action.MEDIA_SCANNER_SCAN_FILE",
										Uri.fromFile(File(filePath))
									)
								)
							}
						}
					}
					dialog.setMaxOfTextView(max)
					// Shows a one-based position capped at max. For example, progress 0 of max 5
					// shows 1, and progress 5 of 5 stays 5.
					dialog.setProgressOfTextView(if (progress < max) progress + 1 else max)
					dialog.setSplitMaxOfTextView(splitMaxMax)
					// The same one-based, capped rule applied to the split counter.
					dialog.setSplitProgressOfTextView(if (splitMaxProgress < splitMaxMax) splitMaxProgress + 1 else splitMaxMax)
				}
			}
			trace()
			val copy: Copy = mtpContainer.copy
			val cancelled: AtomicBoolean = copy.cancelled
			trace()
			copy.initialize(true, copyCallback)
			val it = list.iterator()
			while (it.hasNext()) {
				val mtpItem = it.next()
				if (cancelled.get()) {
					return
				}
				copy.total.incrementAndGet()
				if (mtpItem is MtpContainer) {
					if (!cancelled.get()) {
						StringsKt__AppendableKt.`trace$1`()
					}
				} else {
					copy.copyContent(mtpItem)
				}
				copy.updateProgress(!it.hasNext())
			}
		}
	}

	/**
	 * Shows the processing indicator, then scans all recorded paths in one call;
	 * ContentScannerCallback dismisses that indicator when the scan ends. With no recorded paths
	 * it asserts and returns, so the indicator is not shown.
	 */
	private fun onCopyFinished() {
		trace()
		if (copiedFilePaths.isEmpty()) {
			AdbAssert.shouldNeverReachHere()
			return
		}
		val array = copiedFilePaths.toTypedArray()
		processor.show(EnumMtpProcess.COPY)
		ContentScanner().scan(array, ContentScannerCallback(array))
	}

	/**
	 * Shows messageList[index]. Every message except the last gets a listener that shows the next
	 * message when clicked, and the last gets none. With three messages: 0 leads to 1, 1 leads to
	 * 2, and 2 ends the chain. An empty list shows nothing.
	 */
	private fun showErrorMessage(
		messageList: ArrayList<EnumMessageId>,
		savingFailed: List<Int>,
		index: Int
	) {
		if (messageList.isNotEmpty()) {
			if (index != messageList.size - 1) {
				showErrorMessage(
					messageList.get(index),
					object : MtpMessageController.IMtpMessageControllerListener {
						override fun onClicked() {
							showErrorMessage(messageList, savingFailed, index + 1)
						}
					},
					savingFailed
				)
			} else {
				showErrorMessage(messageList.get(index), null, savingFailed)
			}
		}
	}

	private fun showErrorMessage(
		messageId: EnumMessageId,
		listener: MtpMessageController.IMtpMessageControllerListener?,
		savingFailed: List<Int>
	) {
		// Builds the text by looking up each failed handle in the container, adding its file name
		// and then a newline. The newline is left out only after an empty name on the last entry.
		// For names "A" and "B" the text is "A\nB\n". Without a container the text stays empty.
		if (messageId == EnumMessageId.CouldNotSaveImage) {
			val stringBuilder = StringBuilder("")
			val size: Int = savingFailed.size - 1
			if (size >= 0) {
				var i = 0
				while (true) {
					if (container != null) {
						val mtpItem: MtpItem? =
							container!!.getItem(savingFailed.get(i).toInt())
						var fileName: String = ""
						if (mtpItem != null) {
							fileName = mtpItem.fileName
						}
						stringBuilder.append(fileName)
						if (fileName.isNotEmpty() || i != size) {
							stringBuilder.append("\n")
						}
					}
					if (i == size) {
						break
					}
					i++
				}
			}
			this.messenger.show(messageId, listener, stringBuilder.toString())
			return
		}
		// All other message ids are shown without extra text.
		this.messenger.show(messageId, listener)
	}

	/**
	 * Keeps its own copy of the scanned paths so it can work out how many were not registered.
	 */
	inner class ContentScannerCallback(filePaths: Array<String>) : ContentScanner.IContentScanner {
		private val filePaths: Array<String>

		init {
			this.filePaths = filePaths
		}

		/**
		 * With 5 paths and 3 registered, the count of unregistered files is 2. The processing
		 * indicator is dismissed on the UI thread because this callback may arrive on another
		 * thread.
		 */
		override fun onScanCompleted(map: HashMap<String, Uri>?, registeredCount: Int) {
			if (destroyed) {
				return
			}
			val length: Int = (filePaths.size - registeredCount)
			StringBuilder().append(length).append(" content(s) could not be registered.")
			StringsKt__AppendableKt.`trace$1`()
			ThreadUtil.runOnUiThread {
				processor.dismiss(EnumMtpProcess.COPY)
			}
		}

		/**
		 * Per-file results need no action here; the batch callback above handles the dismissal.
		 */
		override fun onScanCompleted(path: String?, uri: Uri?) {
			if (destroyed) {
				return
			}
			StringsKt__AppendableKt.`trace$1`()
		}
	}
}
