package com.draratro.playmemories.mobile.ptpip.camera.property.value

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed

/**
 * The menu's value of the shutter speed: one speed of the camera, labelled as it is ("1/125").
 */
class EnumShutterSpeedSettingMode(@JvmField val shutterSpeed: EnumShutterSpeed) : IPropertyValue {
    override fun integerValue(): Int = shutterSpeed.value

    override fun objectValue(): Any? {
        AdbAssert.notImplemented()
        return null
    }

    override fun toString(): String = shutterSpeed.string

    companion object {
        @JvmStatic
        fun parse(value: Int) = EnumShutterSpeedSettingMode(EnumShutterSpeed.fromValue(value))
    }
}
