package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac

/**
 * Values of the device property ExposureCtrlType, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
enum class EnumExposureCtrlType(@JvmField val value: Int, @JvmField val string: String) {
    Undefined(0, "Undefined"),
    PASMMode(1, "P/A/S/M"),
    FlexibleExposureMode(2, "Flexible exposure");

    override fun toString(): String = string

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnumExposureCtrlType {
            for (setting in EnumExposureCtrlType.values()) {
                if (setting.value == (value and 0xFFFF)) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return Undefined
        }

        /**
         * The reverse of toString: an unknown label gives Undefined.
         */
        @JvmStatic
        fun parse(string: String): EnumExposureCtrlType {
            for (setting in EnumExposureCtrlType.values()) {
                if (setting.string == string) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return Undefined
        }
    }
}
