/*
 * Flash compensation entries are told apart by label only, because every instance reports 0xFFFF
 * as its value.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

class EnumFlashCompensation(private val string: String) : AbstractMutableCandidates.IDeviceProperty {

    override val value: Int
        get() = 0xFFFF

    override fun toString(): String {
        return string
    }

    /**
     * So valueOf can only return the first candidate, and only when asked for 0xFFFF.
     */
    companion object : AbstractMutableCandidates<EnumFlashCompensation>() {
        override val undefined: EnumFlashCompensation
            get() = EnumFlashCompensation("Undefined")
    }
}
