package com.draratro.playmemories.mobile.ptpipremotecontrol.property.emphasizedrecdisplay

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue

/**
 * Whether a frame is drawn round the live view while a movie is recorded, kept in preferences as
 * value (nothing stored = Off). ResIdTable reads Off at ordinal 0 and On at 1.
 */
enum class EnumEmphasizedRecDisplay(val value: Int) : IPropertyValue {
    Off(0),
    On(1);

    override fun integerValue(): Int = value

    override fun objectValue(): Any? {
        AdbAssert.notImplemented()
        return null
    }
}
