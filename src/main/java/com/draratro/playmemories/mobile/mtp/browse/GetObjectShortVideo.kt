/*
 * Requests a start-to-end range of an MTP object as short video through the camera's PTP/IP client
 * and relays the download callbacks to the caller's callback. When the task is acquired it starts
 * the request with itself as the callback. If there is no client, it asserts and releases.
 * Progress is passed on as-is, while success or failure is passed on and then the task is
 * released.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter
import kotlin.text.StringsKt__AppendableKt

class GetObjectShortVideo(
    private val objectHandle: Int,
    private val start: Long,
    private val end: Long,
    private val mDatOfLastSplit: Boolean,
    private val callback: ObjectGetter.IObjectGetterCallback,
    browser: MtpObjectBrowser)
    : AbstractMtpTask(browser), ObjectGetter.IObjectGetterCallback {

    override fun onAcquired() {
        trace()
        when (browser.camera.ptpIpClient) {
            null -> {
                browser.camera.toString()
                AdbAssert.shouldNeverReachHere()
                release()
            }
            else -> browser.camera.ptpIpClient?.getObjectShortVideo(objectHandle, start, end, mDatOfLastSplit, this)
        }
    }

    override fun onAcquisitionFailed() {
        trace()
        // An acquisition failure is not reported to the caller; the task calls retry() instead.
        retry()
    }

    override fun onProgressChanged(objectHandle: Int, downloadedSize: Long, objectSize: Long, data: ByteArray) {
        // Progress does not end the task; only the success and failure callbacks below call
        // release().
        callback.onProgressChanged(objectHandle, downloadedSize, objectSize, data)
    }

    override fun onDownloadSucceeded(objectHandle: Int) {
        callback.onDownloadSucceeded(objectHandle)
        release()
    }

    override fun onDownloadFailed(objectHandle: Int, responseCode: EnumResponseCode) {
        callback.onDownloadFailed(objectHandle, responseCode)
        release()
    }
}
