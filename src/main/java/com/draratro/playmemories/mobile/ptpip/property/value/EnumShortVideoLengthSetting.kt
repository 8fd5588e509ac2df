/*
 * Every instance has label "Undefined" and value 0xFF, whatever is passed in. So a lookup either
 * returns the first stored candidate (for 0xFF or "Undefined") or a new undefined entry with the
 * same content.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

class EnumShortVideoLengthSetting() : AbstractMutableCandidates.IDeviceProperty {

    // The argument is accepted but not used
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()

    val string = "Undefined"

    override val value: Int
        get() = 0xFF

    override fun toString(): String {
        return string
    }

    companion object : AbstractMutableCandidates<EnumShortVideoLengthSetting>() {
        override val undefined: EnumShortVideoLengthSetting
            get() = EnumShortVideoLengthSetting(0)
    }
}
