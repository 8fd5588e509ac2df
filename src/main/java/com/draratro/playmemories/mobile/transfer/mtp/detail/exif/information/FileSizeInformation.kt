/*
 * Formats a non-still item's file size in binary units (1 GB = 1073741824 bytes, 1 MB = 1048576, 1
 * KB = 1024), truncating rather than rounding; stills are marked unavailable.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

import java.math.RoundingMode
import java.text.DecimalFormat

internal class FileSizeInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        if (item.isStill) {
            isAvailable = false
            return
        }
        isAvailable = true
        val fileSize = item.exifInformation.fileSize.toDouble()
        val decimalFormat = DecimalFormat().apply {
            // DOWN truncates, so 1.999 GB shows as "1.99 GB" rather than "2.00 GB"; separators
            // follow the default locale.
            roundingMode = RoundingMode.DOWN
        }
        value = when {
            fileSize >= 1073741824 -> {
                decimalFormat.applyPattern("#.00")
                decimalFormat.format(fileSize / 1073741824) + " GB"
            }
            // One decimal for megabytes, e.g. 1572864 bytes → 1.5 → "1.5 MB".
            fileSize >= 1048576 -> {
                decimalFormat.applyPattern("#.0")
                decimalFormat.format(fileSize / 1048576) + " MB"
            }
            else -> {
                decimalFormat.applyPattern("#") // use '#' to drop the fraction.
                decimalFormat.format(fileSize / 1024) + " KB"
            }
        }
    }
}
