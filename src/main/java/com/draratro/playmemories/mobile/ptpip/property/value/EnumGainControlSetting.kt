package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac

/**
 * Values of the device property GainControlSetting, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
enum class EnumGainControlSetting(@JvmField val value: Int, @JvmField val string: String) {
    Undefined(0, "Undefined"),
    Automatic(1, "Auto"),
    Manual(2, "Manual");

    override fun toString(): String = string

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnumGainControlSetting {
            for (setting in EnumGainControlSetting.values()) {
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
        fun parse(string: String): EnumGainControlSetting {
            for (setting in EnumGainControlSetting.values()) {
                if (setting.string == string) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return Undefined
        }
    }
}
