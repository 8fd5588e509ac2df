/*
 * Exposes a rating only for still items whose format is PTP_OFC_EXIF_JPEG and whose rating is zero
 * or more.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode

internal class RatingInformation(key: String) : AbstractExifInformation(key) {
    /**
     * Holds the raw rating from the last update even when the row is unavailable.
     */
    @JvmField var rating: Int = 0

    override fun update(item: MtpItem) {
        rating = item.exifInformation.rating
        // When unavailable, value is left unchanged rather than cleared.
        isAvailable = item.isStill && item.objectFormat === EnumObjectFormatCode.PTP_OFC_EXIF_JPEG && 0 <= rating
        if (isAvailable) value = rating.toString()
    }
}
