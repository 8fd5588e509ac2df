/*
 * Turns IVideoClip's callback-based size query into a single listener call, made from a new
 * background thread that waits until the clip reports back.
 */
package jp.co.draratro.playmemoriesmobile.library

import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

class GetSizeTask(private val listener: IGetSizeListener) {

    interface IGetSizeListener {
        fun onGetContentLength(contentLength: Long, result: String)
    }

    fun execute(videoClip: IVideoClip) {
        thread { doInBackground(videoClip) }
    }

    private fun doInBackground(videoClip: IVideoClip) {
        // A failure keeps the length at 0 and only replaces the text, so listeners must check the
        // text to tell failure apart.
        var contentLength = 0L
        var notifyResult = "Success"
        val latch = CountDownLatch(1)
        videoClip.getSize(object : IVideoClip.IGetSizeCallback {
            override fun onComplete(result: jp.co.draratro.playmemoriesmobile.library.Result<Long>) {
                if (result is Result.Success) {
                    contentLength = result.data
                } else {
                    notifyResult = "IVideoClip.getSize() failed."
                }
                latch.countDown()
            }
        })
        // Blocks the worker until onComplete counts down the latch, which also makes the
        // callback's writes to both variables visible here.
        latch.await()
        listener.onGetContentLength(contentLength, notifyResult)
    }
}
