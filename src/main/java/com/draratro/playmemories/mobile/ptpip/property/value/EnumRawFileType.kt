package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac

/**
 * Values of the device property RawFileType, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
enum class EnumRawFileType(@JvmField val value: Int, @JvmField val string: String) {
    UNDEFINED(0, "Undefined"),
    UNCOMPRESSED(1, "Uncompressed"),
    COMPRESSED(2, "Compressed"),
    LOSSLESS(3, "Lossless compressed"),
    LOSSLESS_L(4, "Lossless compressed L"),
    LOSSLESS_M(5, "Lossless compressed M"),
    LOSSLESS_S(6, "Lossless compressed S");

    override fun toString(): String = string

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnumRawFileType {
            for (setting in EnumRawFileType.values()) {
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
        fun parse(string: String): EnumRawFileType {
            for (setting in EnumRawFileType.values()) {
                if (setting.string == string) {
                    return setting
                }
            }
            zzac.shouldNeverReachHere()
            return UNDEFINED
        }
    }
}
