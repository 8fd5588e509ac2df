/*
 * Lists the object handles under one association in a storage as a queued task, forwarding the
 * result or failure to an AllObjectsCountCallback and releasing the controller after either. The
 * isCancelled check runs both when the controller is won and when it is busy, so a cancelled
 * request stops without ever calling the callback.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.mtp.mtpobject.AllObjectsCountCallback
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.common.log.AdbLog

class GetObjectHandles(
        val storageId: EnumStorageID,
        val objectHandleOfAssociation: Int,
        val callback: AllObjectsCountCallback,
        val isCancelled: () -> Boolean,
        browser: MtpObjectBrowser) : AbstractMtpTask(browser) {

    @Override
    override fun onAcquired() {
        AdbLog.trace()

        // Cancelled after being queued: give the controller straight back without contacting the
        // camera.
        if (isCancelled()) {
            release()
            return
        }

        if (browser.camera.ptpIpClient != null) {
            browser.camera.ptpIpClient?.getObjectHandles(storageId, objectHandleOfAssociation, this)
        } else {
            browser.camera.toString()
            AdbAssert.shouldNeverReachHere()
            release()
        }
    }

    @Override
    override fun onAcquisitionFailed() {
        AdbLog.trace()
        // Only live requests queue again; a cancelled one is simply dropped here.
        if (!isCancelled()) {
            retry()
        }
    }

    // The client's ObjectHandlesGetter answers here; the task hands the controller back either way.
    fun onObjectHandlesGet(objectHandles: IntArray) {
        AdbLog.trace()
        callback.onObjectHandlesGet(objectHandles)
        release()
    }

    fun onFailed(responseCode: EnumResponseCode?) {
        AdbLog.trace()
        callback.onFailed(responseCode)
        release()
    }
}
