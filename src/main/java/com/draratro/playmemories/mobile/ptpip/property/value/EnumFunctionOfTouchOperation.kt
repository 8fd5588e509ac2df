/*
 * Lists touch-operation functions, each with a numeric code and a display label, and resolves a
 * constant from either one. Both lookups scan values() in declaration order and return the first
 * match; with no match they call zzac.shouldNeverReachHere and return UNDEFINED.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac
import com.draratro.playmemories.mobile.common.ObjectUtil

enum class EnumFunctionOfTouchOperation(@JvmField val value: Int,val string: String) {
    UNDEFINED(0x00, "Undefined"),
    OFF(0x01, "OFF"),
    TOUCH_SHUTTER(0x02, "Touch Shutter"),
    TOUCH_FOCUS(0x03, "Touch Focus"),
    TOUCH_TRACKING(0x04, "Touch Tracking");

    companion object {
        @JvmStatic
        fun parse(value: String):EnumFunctionOfTouchOperation {
            for (enum in EnumFunctionOfTouchOperation.values()) {
                // The match is exact and case-sensitive, so "off" does not match OFF's "OFF".
                if (value == enum.string) {
                    return enum
                }
            }
            zzac.shouldNeverReachHere()
            return EnumFunctionOfTouchOperation.UNDEFINED
        }

        fun valueOf(value: Int): EnumFunctionOfTouchOperation{
            for (enum in EnumFunctionOfTouchOperation.values()) {
                // Only the low 16 bits are compared, so 0x10003 becomes 0x0003 and gives
                // TOUCH_FOCUS.
                if (value and 0xFFFF == enum.value) {
                    return enum
                }
            }
            ObjectUtil.toHexString(value)
            zzac.shouldNeverReachHere()
            return EnumFunctionOfTouchOperation.UNDEFINED
        }
    }
}
