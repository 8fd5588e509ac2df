package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac

/**
 * Values of the device property MonitorLUTSetting, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
enum class EnumMonitorLUTSetting(@JvmField val value: Int, @JvmField val string: String) {
    Undefined(0, "Undefined"),
    Off(1, "Off"),
    On(2, "On");

    override fun toString(): String = string

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnumMonitorLUTSetting {
            for (setting in EnumMonitorLUTSetting.values()) {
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
        fun parse(string: String): EnumMonitorLUTSetting {
            for (setting in EnumMonitorLUTSetting.values()) {
                if (setting.string == string) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return Undefined
        }
    }
}
