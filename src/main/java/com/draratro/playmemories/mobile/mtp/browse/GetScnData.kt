/*
 * Fetches the SCN data of one object through the camera's PTP/IP client and hands either the bytes
 * or the failure code to the caller's callback. When acquired, it sends the request with itself as
 * the callback. If there is no client, it asserts and releases. Each result callback forwards
 * first and then releases.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.ScnDataGetter
import kotlin.text.StringsKt__AppendableKt

class GetScnData(
    private val objectHandle: Int,
    private val callback: ScnDataGetter.IScnDataGetterCallback,
    browser: MtpObjectBrowser)
    : AbstractMtpTask(browser), ScnDataGetter.IScnDataGetterCallback {

    override fun onAcquired() {
        trace()
        when (browser.camera.ptpIpClient) {
            null -> {
                browser.camera.toString()
                AdbAssert.shouldNeverReachHere()
                release()
            }
            else -> browser.camera.ptpIpClient?.getScnData(objectHandle, this)
        }
    }

    override fun onAcquisitionFailed() {
        trace()
        // An acquisition failure is retried, not reported to the caller.
        retry()
    }

    override fun onScnDataAcquired(objectHandle: Int, scnData: ByteArray) {
        trace()
        callback.onScnDataAcquired(objectHandle, scnData)
        release()
    }

    override fun onScnDataAcquisitionFailed(objectHandle: Int, responseCode: EnumResponseCode?) {
        trace()
        // Here responseCode may be null and is passed on unchanged.
        callback.onScnDataAcquisitionFailed(objectHandle, responseCode)
        release()
    }
}
