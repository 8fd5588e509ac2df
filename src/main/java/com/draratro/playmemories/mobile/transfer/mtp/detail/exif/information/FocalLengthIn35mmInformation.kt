/*
 * Shows a still item's 35mm-equivalent focal length with an "mm" suffix; non-stills are marked
 * unavailable.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import android.text.TextUtils

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

internal class FocalLengthIn35mmInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        if (!item.isStill) {
            isAvailable = false
            return
        }
        isAvailable = true
        value = item.exifInformation.focalLengthIn35mm
        // The suffix is added only when text is present, so a missing value does not show as a
        // bare "mm".
        if (!TextUtils.isEmpty(value)) value = value + "mm"
    }
}
