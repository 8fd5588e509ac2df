/*
 * Formats a still item's exposure compensation to one decimal with an explicit sign; non-still
 * items are marked unavailable.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

internal class ExposureCompensationInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        if (!item.isStill) {
            isAvailable = false
            return
        }
        isAvailable = true
        val exposureCompensation = item.exifInformation.exposureCompensation
        value = String.format("%.1f", exposureCompensation)
        // Negative values already carry '-' from the format, so only positive ones get '+' and
        // exact zero gets '±', e.g. 0.3 → "+0.3", 0.0 → "±0.0".
        if (exposureCompensation > 0) {
            value = "+$value"
        } else if (exposureCompensation == 0.0) {
            value = "±$value"
        }
    }
}
