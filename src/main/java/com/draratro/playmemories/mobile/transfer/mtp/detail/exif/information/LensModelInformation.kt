/*
 * Copies the lens model name of a still item into value unchanged; for any other item the row is
 * marked unavailable.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

internal class LensModelInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        if (!item.isStill) {
            isAvailable = false
            return
        }
        isAvailable = true
        value = item.exifInformation.lensModelName
    }
}
