/*
 * Holds the remaining noise reduction duration, checks that it fits the unsigned 32-bit range,
 * compares by value and shows it as hh:mm:ss.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

class RangeRemainingNoiseReductionTime(
    val value: Long // 単位 sec
) {
    fun isValid(): Boolean {
        return 0 <= value && value <= 0xFFFFFFFF
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is RangeRemainingNoiseReductionTime) {
            if (this.value == other.value) return true
        }
        return false
    }

    override fun hashCode(): Int {
        return value.toInt()
    }

    override fun toString(): String {
        // For 7384 this gives 2, 3 and 4, shown as 02:03:04. Any value whose hours reach 100 is
        // shown as >99:59:59.
        val hh = value / 60 / 60
        val mm = (value - (hh * 60 * 60)) / 60
        val ss = value - ((hh * 60 * 60) + (60 * mm))
        return if (hh < 100) {
            String.format("%02d:%02d:%02d", hh, mm, ss)
        } else {
            ">99:59:59"
        }
    }
}
