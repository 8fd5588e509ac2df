/*
 * Wraps one EnumExposureBiasCompensation, and integerValue and toString read its value and string.
 * parse builds a new wrapper on each call from the raw value and the label that
 * EnumExposureBiasCompensation.getString gives for it.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation

/**
 * The menu's value of the exposure compensation: one step of the camera, labelled as it is.
 */
class EnumExposureBiasCompensationSettingMode(
    @JvmField val exposureBiasCompensation: EnumExposureBiasCompensation
) : IPropertyValue {
    override fun integerValue(): Int = exposureBiasCompensation.value

    override fun objectValue(): Any? {
        AdbAssert.notImplemented()
        return null
    }

    override fun toString(): String = exposureBiasCompensation.string

    companion object {
        /**
         * Unlike the enum parses, the value is not masked to 16 bits, and there is no fallback to
         * an Undefined value.
         */
        @JvmStatic
        fun parse(value: Int) = EnumExposureBiasCompensationSettingMode(
            EnumExposureBiasCompensation(value, EnumExposureBiasCompensation.getString(value)))
    }
}
