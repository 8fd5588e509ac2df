/*
 * Wraps exposure index codes whose label is the number itself, with the companion storing the
 * candidate list and resolving lookups against it.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

class EnumExposureIndex(override val value: Int, @JvmField val string: String) :
    AbstractMutableCandidates.IDeviceProperty {

    override fun toString(): String {
        return string
    }

    companion object : AbstractMutableCandidates<EnumExposureIndex>() {
        @JvmStatic
        fun setCandidates(numbers: ArrayList<Number>) {
            // Number.toInt truncates any fraction, so 400 becomes the entry (400, "400").
            val list = numbers.map {
                val v = it.toInt()
                EnumExposureIndex(v, v.toString())
            }
            values = list.toList()
            isAvailable = list.isNotEmpty()
        }

        override val undefined: EnumExposureIndex
            get() = EnumExposureIndex(0, "Undefined")
    }
}
