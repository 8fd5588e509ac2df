/*
 * Fetches an MTP object property list as a queued task, sitting between a caller's
 * IObjectPropListGetterCallback and the PTP/IP client. It passes itself to the client as the
 * callback, forwards the dataset or failure code outward, and releases the controller after each.
 * Cancellation is checked when the controller is won and when it is busy, so a cancelled request
 * never reaches the client or the callback.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectPropListGetter.IObjectPropListGetterCallback
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import com.draratro.playmemories.mobile.common.log.AdbLog

class GetObjectPropList(
        val objectHandle: Int,
        val objectFormatCode: EnumObjectFormatCode?,
        val objectPropCode: EnumObjectPropCode?,
        val depth: Int,
        val callback: IObjectPropListGetterCallback,
        val isCancelled: () -> Boolean,
        browser: MtpObjectBrowser) : AbstractMtpTask(browser), IObjectPropListGetterCallback {

    @Override
    override fun onAcquired() {
        AdbLog.trace()

        if (isCancelled()) {
            release()
            return
        }

        if (browser.camera.ptpIpClient != null) {
            // The format and property codes may be null and are passed on unchanged together with
            // depth; how they narrow the list is left to the client.
            browser.camera.ptpIpClient?.getObjectPropList(objectHandle, objectFormatCode, objectPropCode, depth, this)
        } else {
            browser.camera.toString()
            AdbAssert.shouldNeverReachHere()
            release()
        }
    }

    @Override
    override fun onAcquisitionFailed() {
        AdbLog.trace()
        if (!isCancelled()) {
            retry()
        }
    }

    @Override
    override fun onObjectPropListAcquired(dataset: ObjectPropListDataset) {
        AdbLog.trace()
        callback.onObjectPropListAcquired(dataset)
        release()
    }

    @Override
    override fun onObjectPropListAcquisitionFailed(code: EnumResponseCode) {
        AdbLog.trace()
        callback.onObjectPropListAcquisitionFailed(code)
        release()
    }
}
