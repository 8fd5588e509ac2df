/*
 * Formats the shooting date with the default locale's date-time style for every item, always
 * marking it available.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

import java.text.DateFormat

internal class ShootingDateInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        isAvailable = true
        value = DateFormat.getDateTimeInstance().format(item.exifInformation.shootingDate)
    }
}
