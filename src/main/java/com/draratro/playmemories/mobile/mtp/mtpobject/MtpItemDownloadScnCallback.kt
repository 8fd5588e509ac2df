/*
 * Adapts a screennail fetch to the MtpObjectDownloader interface. A single ScnDataGetter reply
 * becomes either one progress report followed by success, or one failure report, in which a
 * missing response code is passed on as GeneralError.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.mtp.browse.MtpObjectDownloader
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.ScnDataGetter
import com.draratro.playmemories.mobile.common.log.AdbLog

class MtpItemDownloadScnCallback(
        private val downloader: MtpObjectDownloader) : ScnDataGetter.IScnDataGetterCallback {
    override fun onScnDataAcquired(objectHandle: Int, data: ByteArray) {
        AdbLog.trace()

        // The data arrives whole, so one progress call with transferred and total sizes both equal
        // to data.size (for example 5000 and 5000) marks it complete before success is reported.
        downloader.onProgressChanged(objectHandle, data.size.toLong(), data.size.toLong(), data)
        downloader.onDownloadSucceeded(objectHandle)
    }

    override fun onScnDataAcquisitionFailed(objectHandle: Int, code: EnumResponseCode?) {
        AdbLog.trace()
        downloader.onDownloadFailed(objectHandle, code ?: EnumResponseCode.GeneralError)
    }
}
