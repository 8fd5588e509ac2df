/*
 * Stores a per-property list of candidate values and looks entries up by numeric code or by
 * display text. When the list is not marked available, lookups fall back to the subclass's
 * undefined entry.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

abstract class AbstractMutableCandidates<T : AbstractMutableCandidates.IDeviceProperty> {

    interface IDeviceProperty {
        override fun toString(): String
        val value: Int
    }

    @JvmField
    var isAvailable = false
    @JvmField
    var values: List<T>? = null

    /**
     * Throws on a null or empty list, so isAvailable should only be true once a non-empty list is
     * stored.
     */
    fun values(): List<T> {
        val values = this.values
        when {
            values == null || values.isEmpty() -> {
                throw IllegalArgumentException("Candidates Null")
            }
            else -> {
                return values
            }
        }
    }

    fun valueOf(value: Int): T {
        if (isAvailable) {
            for (t in values()) {
                if (t.value == value) {
                    return t
                }
            }
        }
        return undefined
    }

    fun parse(value: String): T {
        if (isAvailable) {
            for (t in values()) {
                if (t.toString() == value) {
                    return t
                }
            }
        }
        return undefined
    }

    abstract val undefined: T

}
