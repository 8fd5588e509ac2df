/*
 * Pairs a numeric base look code with its label. The companion holds the shared candidates and
 * gives a new (0, "Undefined") entry for unknown codes.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

class EnumBaseLookValue(override val value: Int, val string: String) :
    AbstractMutableCandidates.IDeviceProperty {

    override fun toString(): String {
        return string
    }

    companion object : AbstractMutableCandidates<EnumBaseLookValue>() {
        override val undefined: EnumBaseLookValue
            get() = EnumBaseLookValue(0, "Undefined")
    }
}
