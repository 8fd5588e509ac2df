package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac

/**
 * Values of the device property CompressionFileFormat, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
enum class EnumCompressionFileFormat(@JvmField val value: Int, @JvmField val string: String) {
    UNDEFINED(0, "Undefined"),
    JPEG(1, "JPEG"),
    RAW(2, "RAW"),
    RAW_JPEG(3, "RAW+JPEG");

    override fun toString(): String = string

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnumCompressionFileFormat {
            for (setting in EnumCompressionFileFormat.values()) {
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
        fun parse(string: String): EnumCompressionFileFormat {
            for (setting in EnumCompressionFileFormat.values()) {
                if (setting.string == string) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return UNDEFINED
        }
    }
}
