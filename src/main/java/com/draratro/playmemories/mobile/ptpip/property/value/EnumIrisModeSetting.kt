package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac

/**
 * Values of the device property IrisModeSetting, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
enum class EnumIrisModeSetting(@JvmField val value: Int, @JvmField val description: String) {
    Undefined(0, "Undefined"),
    Automatic(1, "Auto"),
    Manual(2, "Manual");

    override fun toString(): String = description

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnumIrisModeSetting {
            for (setting in EnumIrisModeSetting.values()) {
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
        fun parse(string: String): EnumIrisModeSetting {
            for (setting in EnumIrisModeSetting.values()) {
                if (setting.description == string) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return Undefined
        }
    }
}
