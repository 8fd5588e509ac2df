package com.draratro.playmemories.mobile.ptpip.camera.property.value

import androidx.constraintlayout.core.state.`Transition$$ExternalSyntheticLambda1` as TransitionValueCodes
import com.adobe.mobile.`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility` as EnumValueCodes
import com.google.android.gms.internal.clearcut.zzcs
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue

/**
 * The codes are not in declaration order: Undefined holds 0x03 although it is declared first.
 * parse and toString go through the code, not the ordinal.
 */
enum class EnumMovieRecSelfTimerMode(val movieRecSelfTimer: Int) : IPropertyValue {
    Undefined(0x03),

    Off(0x01),

    On(0x02);

    companion object {
        @JvmStatic
        fun parse(value: Int): EnumMovieRecSelfTimerMode  {
            // Unknown values fall back to the Undefined code.
            var found = 0x03
            for (code in EnumValueCodes.values(3)) {
                // The whole int is compared with no masking. The first code whose mapped value
                // equals the input wins.
                if (TransitionValueCodes.getValue(code) == value) {
                    found = code
                    break
                }
            }
            // valueOf throws IllegalArgumentException if the mapped name matches no constant.
            return EnumMovieRecSelfTimerMode.valueOf(TransitionValueCodes.name(found))
        }
    }

    override fun integerValue(): Int {
        return TransitionValueCodes.getValue(this.movieRecSelfTimer)
    }

    override fun objectValue(): Any? {
        zzcs.notImplemented()
        return null
    }

    override fun toString(): String {
        return TransitionValueCodes.name(this.movieRecSelfTimer)
    }
}
