/*
 * Shows a still item's aperture as "F" plus a number; NaN gives an empty value while the row stays
 * available.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

internal class FNumberInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        if (!item.isStill) {
            isAvailable = false
            return
        }
        isAvailable = true
        val fNumber = item.exifInformation.fNumber
        if (fNumber.isNaN()) {
            value = ""
            return
        }
        // From 10 up the fraction is truncated, e.g. 16.7 → "F16"; below 10 one decimal is kept,
        // e.g. 2.8 → "F2.8".
        value = if (10.0 <= fNumber) "F" + fNumber.toInt() else "F" + String.format("%.1f", fNumber)
    }
}
