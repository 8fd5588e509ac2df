/*
 * Sets the camera's contents transfer mode as a queued MTP task and reports the result to a
 * caller-supplied callback. When the task is acquired, it passes its select type, mode and
 * additional information to the camera's PTP-IP client and registers itself as the client's
 * callback. The client's success or failure is forwarded unchanged to the stored callback, and
 * then the task calls release(). If acquisition fails, the caller instead receives a fixed
 * server-error event on the thread pool. If the camera has no client, the task asserts and
 * releases without notifying the callback at all.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumAdditionalInformation
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferEventId
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.mtp.ContentsTransferModeSetter.IContentsTransferModeSetterCallback
import com.draratro.playmemories.mobile.common.log.AdbLog

class SetContentsTransferMode(val type: EnumContentsSelectType, val mode: EnumContentsTransferMode, val info: EnumAdditionalInformation, val callback: IContentsTransferModeSetterCallback, browser: MtpObjectBrowser): AbstractMtpTask(browser), IContentsTransferModeSetterCallback {
    override fun onAcquired() {
        AdbLog.trace()
        val client = browser.camera.ptpIpClient
        if (client != null) {
            val type = type
            val mode = mode
            val info = info
            AdbLog.debug("$type $mode $info")

            client.setContentsTransferMode(type, mode, info, this)
        } else {
            // On this path the caller's callback is never invoked, so it gets neither success nor
            // failure.
            AdbAssert.shouldNeverReachHere(browser.camera.toString())
            release()
        }
    }

    override fun onAcquisitionFailed() {
        AdbLog.trace()
        // The failure is delivered asynchronously on the thread pool rather than on the calling
        // thread, and this path does not call release().
        ThreadUtil.runOnThreadPool(Runnable {
            callback.onFailure(type, mode, EnumContentsTransferEventId.SDIE_ContentsTransferEventData_ServerErrorContentsTransferModeChangedToOFF)
        })
    }

    /**
     * The type and mode forwarded here are the ones reported by the client, not the properties
     * given to the constructor.
     */
    override fun onSuccess(type: EnumContentsSelectType, mode: EnumContentsTransferMode) {
        AdbLog.traceEvent()
        callback.onSuccess(type, mode)
        // release() runs only after the caller's callback returns, on both the success path and
        // the failure path.
        release()
    }

    override fun onFailure(type: EnumContentsSelectType, mode: EnumContentsTransferMode, eventId: EnumContentsTransferEventId) {
        AdbLog.traceEvent()
        callback.onFailure(type, mode, eventId)
        release()
    }
}
