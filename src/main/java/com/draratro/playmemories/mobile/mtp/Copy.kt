package com.draratro.playmemories.mobile.mtp

import com.draratro.playmemories.mobile.common.content.download.streamcreator.CreateStreamCallback
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.mtp.browse.GetObject
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectDownloader
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import com.draratro.playmemories.mobile.mtp.mtpobject.ICopyMtpItemCallback
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Copies MTP items from the camera to the phone one at a time. Each queued item becomes a GetObject
 * task whose MtpObjectDownloader writes the file in the image size the user chose; progress, the
 * end of the batch and failures go to the callback given to initialize, on the UI thread, as the
 * other copy controllers hand them on. total counts the items the caller queued, containers included.
 */
class Copy {
    interface MtpObjectDownloaderCallback {
        fun downloadCompleted(objectHandle: Int, path: String)
        fun downloadFailed(objectHandle: Int, errorCode: EnumMtpOperationErrorCode)
        fun progressChanged(objectHandle: Int, path: String, received: Long, total: Long, splitIndex: Int, splitCount: Int)
    }

    @JvmField
    val cancelled = AtomicBoolean(false)
    @JvmField
    val total = AtomicInteger(0)

    private val queue = LinkedList<MtpItem>()
    private val failedItems = ArrayList<MtpItem>()
    private var callback: ICopyMtpItemCallback? = null
    private var current: MtpItem? = null
    private var finished = 0
    private var copied = 0
    private var queued = 0
    private var allQueued = false
    private var reported = false

    /**
     * A new batch (reset) starts with empty counts; the callback gets what follows.
     */
    @Synchronized
    fun initialize(reset: Boolean, callback: ICopyMtpItemCallback) {
        if (reset) {
            cancelled.set(false)
            total.set(0)
            queue.clear()
            failedItems.clear()
            current = null
            finished = 0
            copied = 0
            queued = 0
            allQueued = false
            reported = false
        }
        this.callback = callback
    }

    fun copyContent(item: MtpItem) {
        synchronized(this) {
            queue.add(item)
            queued++
        }
        startNext()
    }

    /**
     * Called after each item is counted, with last set for the batch's last item: a batch whose
     * items all finished while it was still being queued is reported complete here (once: the last
     * download may report it first). Until the last item is counted, no end is reported.
     */
    fun updateProgress(last: Boolean) {
        if (last) {
            synchronized(this) { allQueued = true }
        }
        reportIfDone()
    }

    /**
     * Stops the batch: the running download ends after its current part and the items not yet
     * copied are reported with the error code.
     */
    fun cancel(errorCode: EnumMtpOperationErrorCode) {
        AdbLog.trace()
        val (running, notCopied, cb, ordinal) = synchronized(this) {
            cancelled.set(true)
            val items = ArrayList(failedItems)
            current?.let { items.add(it) }
            items.addAll(queue)
            queue.clear()
            Quad(current, items, callback, finished)
        }
        running?.objectBrowser?.camera?.ptpIpClient?.cancelGetObject(running.objectHandle)
        ThreadUtil.runOnUiThread { cb?.copyObjectsFailed(ordinal, notCopied.size, errorCode, true, notCopied) }
    }

    private data class Quad(val running: MtpItem?, val items: ArrayList<MtpItem>, val callback: ICopyMtpItemCallback?, val ordinal: Int)

    private fun startNext() {
        val item = synchronized(this) {
            if (current != null || cancelled.get()) null else queue.poll()?.also { current = it }
        } ?: return
        val size = EnumTransferImageSize.readImageSize()
        val downloader = MtpObjectDownloader(item, SavingDestinationSettingUtil.savingDestinationPath, cancelled, size, item.isMovie, object : MtpObjectDownloaderCallback {
            override fun downloadCompleted(objectHandle: Int, path: String) {
                AdbLog.trace()
                synchronized(this@Copy) {
                    copied++
                    finished++
                    current = null
                }
                startNext()
                reportIfDone()
            }

            override fun downloadFailed(objectHandle: Int, errorCode: EnumMtpOperationErrorCode) {
                AdbLog.trace()
                if (errorCode == EnumMtpOperationErrorCode.CANCELLED) {
                    return
                }
                synchronized(this@Copy) {
                    failedItems.add(item)
                    finished++
                    current = null
                }
                startNext()
                reportIfDone()
            }

            override fun progressChanged(objectHandle: Int, path: String, received: Long, total: Long, splitIndex: Int, splitCount: Int) {
                val ordinal = synchronized(this@Copy) { finished }
                val count = this@Copy.total.get()
                ThreadUtil.runOnUiThread { callback?.copyObjectsProgressUpdated(received, total, splitIndex, splitCount, ordinal, count, size, item.fileName, item) }
            }
        })
        // The file is made at the save destination, with room for the whole item, before any chunk arrives.
        val created = downloader.transferFile.create(item.fileSize, CreateStreamCallback(downloader.transferFile))
        if (created != EnumMtpOperationErrorCode.SUCCEEDED) {
            downloader.callback.downloadFailed(item.objectHandle, created)
            return
        }
        GetObject(item.objectHandle, item.fileSize, downloader, item.objectBrowser).add()
    }

    private fun reportIfDone() {
        val cb = synchronized(this) {
            if (reported || !allQueued || cancelled.get() || current != null || queue.isNotEmpty() || finished < queued) null else callback?.also { reported = true }
        } ?: return
        val copiedCount = copied
        val finishedCount = finished
        val failed = ArrayList(failedItems)
        ThreadUtil.runOnUiThread {
            if (failed.isEmpty()) {
                cb.copyObjectsCompleted(copiedCount)
            } else {
                cb.copyObjectsFailed(finishedCount, failed.size, EnumMtpOperationErrorCode.ERROR, false, failed)
            }
        }
    }
}
