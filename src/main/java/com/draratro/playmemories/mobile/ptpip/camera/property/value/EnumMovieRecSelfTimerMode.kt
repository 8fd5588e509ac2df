/*
 * Maps the camera's movie self-timer values (0, 1, 2) to enum constants and back, through the code
 * 1 to 3 that each constant holds. parse tries the codes from EnumValueCodes.values(3), converts
 * each with getValue, and looks the constant up by the label from name. integerValue and toString
 * apply getValue and name to the constant's own code.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value

import com.adobe.mobile.`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility` as EnumValueCodes
import com.google.android.gms.internal.clearcut.zzcs
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue

enum class EnumMovieRecSelfTimerMode(val movieRecSelfTimer: Int) : IPropertyValue {
    Undefined(0x03),

    Off(0x01),

    On(0x02);

    companion object {
        // The codes 1 to 3 stand for Off, On and Undefined; the camera's values are 1 Off, 2 On, 0 Undefined.
        private fun getValue(code: Int) = if (code == 0x03) 0 else code

        /**
         * The array is indexed with code - 1, so code 3 gives index 2 and "Undefined", and any
         * code outside 1 to 3 throws ArrayIndexOutOfBoundsException.
         */
        private fun name(code: Int) = arrayOf("Off", "On", "Undefined")[code - 1]

        @JvmStatic
        fun parse(value: Int): EnumMovieRecSelfTimerMode  {
            // Unknown values fall back to the Undefined code.
            var found = 0x03
            for (code in EnumValueCodes.values(3)) {
                if (getValue(code) == value) {
                    found = code
                    break
                }
            }
            // The labels must match the constant names exactly; for example, value 0 leaves found
            // at 3, which gives "Undefined" and then Undefined.
            return EnumMovieRecSelfTimerMode.valueOf(name(found))
        }
    }

    override fun integerValue(): Int {
        return getValue(this.movieRecSelfTimer)
    }

    override fun objectValue(): Any? {
        zzcs.notImplemented()
        return null
    }

    override fun toString(): String {
        return name(this.movieRecSelfTimer)
    }
}
