/*
 * Asks the camera's PTP/IP client to cancel an object download for one handle.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.log.AdbLog

class CancelGetObject(val objectHandle: Int, browser: MtpObjectBrowser) : AbstractMtpTask(browser) {

    @Override
    override fun onAcquired() {
        AdbAssert.notImplemented()
    }

    @Override
    override fun onAcquisitionFailed() {
        AdbAssert.notImplemented()
    }

    /**
     * Replaces the inherited run, so the cancel goes out on the caller's thread without claiming
     * the shared controller and is not held back while another task, such as a running download,
     * owns it.
     */
    @Override
    override fun run() {
        AdbLog.trace()
        if (browser.camera.ptpIpClient != null) {
            browser.camera.ptpIpClient?.cancelGetObject(objectHandle)
        } else {
            browser.camera.toString()
            AdbAssert.shouldNeverReachHere()
        }
    }
}
