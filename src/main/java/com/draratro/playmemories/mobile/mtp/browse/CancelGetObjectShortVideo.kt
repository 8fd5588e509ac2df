/*
 * Sends the client's short-video variant of the download cancel for one object handle.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.log.AdbLog

class CancelGetObjectShortVideo(val objectHandle: Int, browser: MtpObjectBrowser) : AbstractMtpTask(browser) {

    @Override
    override fun onAcquired() {
        AdbAssert.notImplemented()
    }

    @Override
    override fun onAcquisitionFailed() {
        AdbAssert.notImplemented()
    }

    /**
     * Replaces the inherited run, so there is no thread-pool hop or controller claim, and the
     * onAcquired hooks are never reached from here.
     */
    @Override
    override fun run() {
        AdbLog.trace()
        if (browser.camera.ptpIpClient != null) {
            browser.camera.ptpIpClient?.cancelGetObjectShortVideo(objectHandle)
        } else {
            browser.camera.toString()
            AdbAssert.shouldNeverReachHere()
        }
    }
}
