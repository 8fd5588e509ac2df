/*
 * Wraps a bulb exposure time that toString reads as seconds. equals and hashCode use only value,
 * so two instances with the same value are equal.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

class RangeBulbExposureTimeSetting(val value: Int) {
    companion object {
        @JvmStatic
        fun valueOf(value: Int): RangeBulbExposureTimeSetting {
            return RangeBulbExposureTimeSetting(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other.javaClass) return false
        other as RangeBulbExposureTimeSetting
        return value == other.value
    }

    override fun hashCode(): Int {
        return value
    }

    override fun toString(): String {
        // For example, 3725 gives hour 1, then min (3725 - 3600) / 60 = 2, then sec 5, which
        // prints "01:02:05". Hours have no upper limit, so 360000 prints "100:00:00".
        val hour = value / 3600
        val min = (value - hour * 3600) / 60
        val sec = value - hour * 3600 - min * 60
        return "%02d:%02d:%02d".format(hour, min, sec)
    }

}
