package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac

/**
 * Values of the device property WiFiPowerOffEnableStatus, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
enum class EnumWiFiPowerOffEnableStatus(@JvmField val value: Int, @JvmField val string: String) {
    UNDEFINED(0, "Undefined"),
    DISABLE(1, "Disable"),
    ENABLE(2, "Enable");

    override fun toString(): String = string

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnumWiFiPowerOffEnableStatus {
            for (setting in EnumWiFiPowerOffEnableStatus.values()) {
                if (setting.value == (value and 0xFFFF)) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return UNDEFINED
        }

        /**
         * The reverse of toString: an unknown label gives UNDEFINED.
         */
        @JvmStatic
        fun parse(string: String): EnumWiFiPowerOffEnableStatus {
            for (setting in EnumWiFiPowerOffEnableStatus.values()) {
                if (setting.string == string) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return UNDEFINED
        }
    }
}
