/*
 * Shows the resolution text for non-still items, available only when that text is non-empty;
 * stills are marked unavailable.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import android.text.TextUtils

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

internal class ImageSizeInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        if (item.isStill) {
            isAvailable = false
            return
        }
        value = item.exifInformation.resolution
        isAvailable = !TextUtils.isEmpty(value)
    }
}
