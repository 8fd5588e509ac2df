package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac

/**
 * Values of the device property ShutterModeSetting, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
enum class EnumShutterModeSetting(@JvmField val value: Int, @JvmField val string: String) {
    Undefined(0, "Undefined"),
    Automatic(1, "Auto"),
    Manual(2, "Manual");

    override fun toString(): String = string

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnumShutterModeSetting {
            for (setting in EnumShutterModeSetting.values()) {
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
        fun parse(string: String): EnumShutterModeSetting {
            for (setting in EnumShutterModeSetting.values()) {
                if (setting.string == string) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return Undefined
        }
    }
}
