package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac

/**
 * Values of the device property RecordingFrameRateSetting, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
enum class EnumRecordingFrameRateSetting(@JvmField val value: Int, @JvmField val string: String) {
    UNDEFINED(0, "Undefined"),
    FPS_120(1, "120p"),
    FPS_60(2, "60p"),
    FPS_30(3, "30p"),
    FPS_24(4, "24p"),
    FPS_100(5, "100p"),
    FPS_50(6, "50p"),
    FPS_25(7, "25p");

    override fun toString(): String = string

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnumRecordingFrameRateSetting {
            for (setting in EnumRecordingFrameRateSetting.values()) {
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
        fun parse(string: String): EnumRecordingFrameRateSetting {
            for (setting in EnumRecordingFrameRateSetting.values()) {
                if (setting.string == string) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return UNDEFINED
        }
    }
}
