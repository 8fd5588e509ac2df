/*
 * Fills a detail entry for movies only, turning the millisecond duration into whole seconds and
 * then into hours, minutes and seconds.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

/**
 * A movie's length, from its MTP Duration property (milliseconds): "1:02:05" from an hour up,
 * "2:05" below.
 */
internal class VideoDurationInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        if (!item.isMovie) {
            isAvailable = false
            return
        }
        isAvailable = true
        // Integer division drops the fraction: 59999 ms is 59 s, shown as "0:59".
        val seconds = item.exifInformation.duration / 1000
        val hours = seconds / 3600
        value = if (hours > 0) {
            String.format("%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
        } else {
            String.format("%d:%02d", seconds / 60, seconds % 60)
        }
    }
}
