/*
 * Picks the format text by item kind: stills show their object format's string, movies a
 * content-type text from MtpTransferUtil, and anything else is marked unavailable.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.transfer.mtp.MtpTransferUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

internal class FileFormatInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        when {
            item.isStill -> {
                isAvailable = true
                value = item.objectFormat.string
            }
            item.isMovie -> {
                isAvailable = true
                value = MtpTransferUtil.getMovieContentTypeText(item)
            }
            else -> {
                isAvailable = false
            }
        }
    }
}
