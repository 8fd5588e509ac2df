/*
 * Downloads one object from the camera as a queued task: once it holds the controller, it asks the
 * PTP/IP client to fetch objectSize bytes for the handle and passes itself as the progress and
 * result callback. Each callback is forwarded to the MtpObjectDownloader; success or failure also
 * releases the controller, while progress updates keep it held.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter
import com.draratro.playmemories.mobile.common.log.AdbLog

class GetObject(
        val objectHandle: Int,
        val objectSize: Long,
        val callback: MtpObjectDownloader,
        browser: MtpObjectBrowser) : AbstractMtpTask(browser), ObjectGetter.IObjectGetterCallback {

    @Override
    override fun onAcquired() {
        AdbLog.trace()
        if (browser.camera.ptpIpClient != null) {
            browser.camera.ptpIpClient?.getObject(objectHandle, objectSize, this)
        } else {
            browser.camera.toString()
            AdbAssert.shouldNeverReachHere()
            release()
        }
    }

    /**
     * A busy controller never drops a download: the task queues itself again until it gets a turn.
     */
    @Override
    override fun onAcquisitionFailed() {
        AdbLog.trace()
        retry()
    }

    @Override
    override fun onDownloadSucceeded(objectHandle: Int) {
        callback.onDownloadSucceeded(objectHandle)
        release()
    }

    @Override
    override fun onDownloadFailed(objectHandle: Int, code: EnumResponseCode) {
        callback.onDownloadFailed(objectHandle, code)
        release()
    }

    @Override
    override fun onProgressChanged(objectHandle: Int, progress: Long, objectSize: Long, data: ByteArray) {
        callback.onProgressChanged(objectHandle, progress, objectSize, data)
    }
}
