/*
 * Wraps a remaining bulb-exposure time held as a whole number of seconds, compares and hashes
 * instances by that number alone, asserts it lies in 0..0xFFFF, and renders it as zero-padded
 * hours, minutes and seconds.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

import com.draratro.playmemories.mobile.common.log.AdbAssert

public class RangeRemainingBulbExposureTime(val value: Int) {

    override fun equals(other: Any?): Boolean {
        val isEqual: Boolean
        if (this === other) {
            isEqual = true
        } else if (other == null || (RangeRemainingBulbExposureTime::class.java != other.javaClass)) {
            isEqual = false
        } else {
            val obj = other as RangeRemainingBulbExposureTime?
            isEqual = value == obj?.value
        }
        return isEqual
    }

    override fun hashCode(): Int {
        return value
    }

    public fun isValid(): Boolean {
        return AdbAssert.isTrue(value >= 0) && AdbAssert.isTrue(value <= 0xFFFF)
    }

    override fun toString(): String {
        val obj = arrayOfNulls<Any>(3)
        val totalSeconds = value
        // Example: 3725 gives 62 total minutes, hours 1, minutes 62 - 60 = 2 and seconds 3725 -
        // 3720 = 5, so the text is "01:02:05".
        val totalMinutes = value / 60
        val hours = totalMinutes / 60
        obj[0] = Integer.valueOf(hours)
        obj[1] = Integer.valueOf(totalMinutes - hours * 60)
        obj[2] = Integer.valueOf(totalSeconds - totalMinutes * 60)
        return String.format("%02d:%02d:%02d", *(obj.copyOf(3)))
    }
}
