/*
 * Pairs a step zoom magnification code with its label. The companion's shared candidates resolve
 * lookups, and unmatched codes give a new entry of 0xFFFF labelled "Undefined".
 */
package com.draratro.playmemories.mobile.ptpip.property.value

class EnumStepZoomMagnificationSetting(override val value: Int, val string: String) :
    AbstractMutableCandidates.IDeviceProperty {

    override fun toString(): String {
        return string
    }

    companion object : AbstractMutableCandidates<EnumStepZoomMagnificationSetting>() {
        override val undefined: EnumStepZoomMagnificationSetting
            get() = EnumStepZoomMagnificationSetting(0xFFFF, "Undefined")
    }
}
