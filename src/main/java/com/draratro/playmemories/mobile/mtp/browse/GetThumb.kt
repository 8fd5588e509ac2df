/*
 * Fetches one object's thumbnail through the camera's PTP/IP client, always asking for rotation,
 * and relays the result to the caller's callback. The caller's cancellation check is read both on
 * acquisition and on acquisition failure, so a cancelled request is neither sent nor retried.
 * Results are forwarded and then the task is released.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.IThumbnailGetterCallback
import kotlin.text.StringsKt__AppendableKt

class GetThumb(
    private val objectHandle: Int,
    private val callback: IThumbnailGetterCallback,
    private val isCancelled: () -> Boolean,
    browser: MtpObjectBrowser)
    : AbstractMtpTask(browser), IThumbnailGetterCallback {

    companion object {
        /**
         * Passed as the rotation flag on every thumbnail request.
         */
        private const val shouldRotate: Boolean = true
    }

    override fun onAcquired() {
        trace()

        // キャンセルされていたら何もせず永久解放。
        if (isCancelled()) {
            release()
            return
        }

        when (browser.camera.ptpIpClient) {
            null -> {
                browser.camera.toString()
                AdbAssert.shouldNeverReachHere()
                release()
            }
            else -> browser.camera.ptpIpClient?.getThumb(objectHandle, shouldRotate, this)
        }
    }

    override fun onAcquisitionFailed() {
        trace()
        // ・キャンセルされていない時は失敗としてリトライする。
        if (!isCancelled()) {
            // When cancelled, nothing is called here, so the caller's callback receives no failure
            // notice.
            retry()
        }
    }

    override fun onThumbnailAcquired(objectHandle: Int, thumbnail: ByteArray) {
        trace()
        callback.onThumbnailAcquired(objectHandle, thumbnail)
        release()
    }

    override fun onThumbnailAcquisitionFailed(objectHandle: Int, responseCode: EnumResponseCode) {
        trace()
        callback.onThumbnailAcquisitionFailed(objectHandle, responseCode)
        release()
    }
}
