/*
 * Formats dates as local-time stamps of the form yyyy-MM-ddTHH:mm:ss followed by a UTC offset;
 * currentTimeString does this for the present moment.
 */
package jp.co.draratro.playmemoriesmobile.library.common.utilities

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtility {
    val currentTimeString: String
        get() = getTimeString(Date())

    private val timeStringFormatString = "yyyy-MM-dd'T'HH:mm:ss"
    private val timeStringOffsetFormatString = "Z"
    private val timeStringOffsetDefaultString = "+0000"
    private val timeStringOffsetSeparatorString = ":"

    public fun getTimeString(date: Date, format: String): String {
        // The English locale keeps digits and text independent of the device locale; the default
        // time zone is used.
        return SimpleDateFormat(format, Locale.ENGLISH).format(date)
    }

    public fun getTimeString(date: Date): String {
        var str = getTimeString(date, timeStringFormatString)
        // A zero offset is written as "Z", any other offset as +hh:mm
        var offset = "Z"
        val zone = getTimeString(date, timeStringOffsetFormatString)
        if (zone != timeStringOffsetDefaultString) {
            // For example, +0900 becomes +09:00.
            offset = zone.substring(0, 3) + timeStringOffsetSeparatorString + zone.substring(3, zone.length)
        }
        str = str + offset
        return str
    }
}
