/*
 * Formats MTP item details for display: a clock-style duration string, a placeholder thumbnail
 * drawable chosen by item kind, and a codec label for movies read from the item's property list.
 * It also sorts a list of selected content values in place using an MtpSortComparator built from
 * the container. The functions keep no state and need no call order.
 */
package com.draratro.playmemories.mobile.transfer.mtp

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFourCcCodec
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import java.util.Locale
import java.util.concurrent.TimeUnit

object MtpTransferUtil {

    @JvmStatic
    fun getDurationText(durationMillis: Long): String {
        // Zero or negative durations give an empty string rather than "00:00:00".
        if (durationMillis <= 0) {
            return ""
        }

        // Whole days are dropped by the modulo, so 90,061,000 ms (25 h 1 min 1 s) formats as
        // "01:01:01".
        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    @JvmStatic
    fun getIconResourceId(item: MtpItem): Int {
        // Movie is checked first, so an item that reports both movie and still gets the movie
        // icon.
        return when {
            item.isMovie -> R.drawable.image_thumbnail_no_movie
            item.isStill -> R.drawable.image_thumbnail_no_image
            else -> R.drawable.image_thumbnail_no_unknown
        }
    }

    @JvmStatic
    fun getMovieContentTypeText(item: MtpItem): String {
        // Non-movie items are reported and get an empty label.
        if (!item.isMovie) {
            DeviceUtil.shouldNeverReachHere("$item is not a movie.")
            return ""
        }

        val intValue = item.getIntValue(EnumObjectPropCode.VIDEO_FOURCC_CODEC, item.objectPropList)
        // Unknown codec values are reported and treated as undefined
        val mp4Codec: EnumFourCcCodec = EnumFourCcCodec.values().firstOrNull { it.value == intValue } ?: run {
            DeviceUtil.shouldNeverReachHere("Unknown value: ${String.format("0x%08X", intValue)}")
            EnumFourCcCodec.UNDEFINED
        }

        // UNDEFINED, including any unrecognised value mapped to it above, falls back to the "MP4"
        // label, as do other codecs.
        return when (mp4Codec) {
            EnumFourCcCodec.MP4 -> "MP4"
            EnumFourCcCodec.XAVC_S -> "XAVC S"
            EnumFourCcCodec.XAVC_HS -> "XAVC HS"
            else -> "MP4"
        }
    }

    @JvmStatic
    fun sortSelectedContentList(container: MtpContainer?, selectedContentList: ArrayList<Int>) {
        // The container may be null and is passed to the comparator unchanged.
        selectedContentList.sortWith(MtpSortComparator(container))
    }
}
