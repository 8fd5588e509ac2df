/*
 * Runs one inclusive range read of a video clip on a new thread, optionally writing the bytes into
 * a raw file descriptor at a fixed position, and reports once through TransportRangeListener. The
 * worker waits on a latch for the clip's onComplete, so the listener fires only after the read
 * ends or setup throws. Progress updates are posted to the main looper, while the listener runs on
 * the worker thread.
 */
package jp.co.draratro.playmemoriesmobile.library

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

class TransportRangeTask(
    private val mReadStart: Long,
    private val mReadEnd: Long,
    private val mWriteStart: Long,
    private val mOutputFd: Int,
    private val mIsHead: Boolean,
    private val mListener: TransportRangeListener,
    private val mDstUri: Uri?,
    private val mProgressListener: ITransferProgressListener?,
    private val shouldWriteToFile: Boolean,
) {
    private val handler: Handler = Handler(Looper.getMainLooper())

    fun execute(videoClip: IVideoClip) {
        thread {
            doInBackground(videoClip)
        }
    }

    private fun doInBackground(videoClip: IVideoClip) {
        var notifyResult: String = TransportManager.SUCCESS
        var res = ByteArray(0)
        // If mIsHead is true, the progress listener is disabled
        // and the read data is kept as the head.
        val progressListenerVal = if (mIsHead) null else mProgressListener
        try {
            var fos: FileOutputStream? = null
            var fc: FileChannel? = null
            var pfd: ParcelFileDescriptor? = null
            if (shouldWriteToFile) {
                // The caller's descriptor is wrapped here and detached again in onComplete, so the
                // caller keeps ownership and can reuse it for the next range.
                pfd = ParcelFileDescriptor.adoptFd(mOutputFd)
                fos = FileOutputStream(pfd.fileDescriptor)
                fc = fos.channel
            }
            // Writes begin at mWriteStart and then advance with each chunk.
            fc?.position(mWriteStart)
            val countDownLatch = CountDownLatch(1)
            // Bounds are inclusive: reading 0..7 gives a total of 8.
            val total = mReadEnd - mReadStart + 1
            var currentIdx = 0L

            videoClip.read(mReadStart, mReadEnd, object: IVideoClip.IReadCallback {
                override fun onRead(offset: Long, size: Long, data: ByteArray) {
                    // Chunks with size -1 are ignored; otherwise only the first size bytes of data
                    // are used.
                    if (size != -1L) {
                        if (mIsHead) {
                            res += data.copyOfRange(0, size.toInt())
                        }
                        // Running count of bytes read, sent with total as progress.
                        currentIdx += size
                        if (progressListenerVal != null && mDstUri != null) {
                            handler.post {
                                    progressListenerVal.onProgress(mDstUri, currentIdx, total)
                                }
                        }
                        val buf = ByteBuffer.wrap(data, 0, size.toInt())
                        if (shouldWriteToFile) {
                            fc?.write(buf)
                        }
                    }
                }

                override fun onComplete(result: Result<Long>) {
                    // Any result other than Error or Canceled counts as success.
                    notifyResult = when (result) {
                        is Result.Error -> result.exception.toString()
                        is Result.Canceled -> result.exception.toString()
                        else -> TransportManager.SUCCESS
                    }
                    if (shouldWriteToFile) {
                        fos?.close()
                        fc?.close()
                        pfd?.detachFd()
                    }
                    countDownLatch.countDown()
                }
            }, progressListenerVal != null)

            countDownLatch.await()
        } catch (error: Exception) {
            notifyResult = error.toString()
        }
        // Reached after both success and a setup exception; res stays empty unless this was a head
        // read.
        mListener.onReadBuffer(res, notifyResult)
    }

    interface TransportRangeListener {
        fun onReadBuffer(
            byteArray: ByteArray,
            result: String
        )
    }
}
