package com.draratro.playmemories.mobile.ptpip.base.transaction

import com.google.android.gms.iid.zzac

/**
 * Object format codes. The PTP/MTP standard's codes where the name is a standard one; RAW_ARW,
 * PTP_OFC_SONY_RAW and AVCHD are this app's vendor codes (PTPIP-CODES). ObjectPropInitializer
 * walks values() from index 2, so UNDEFINED and PTP_OFC_ASSOCIATION stay first; the MTP grid's
 * filter reads ordinals 2 and 8 as stills, 4 as raw and 5 and 6 as movies. EXIF_JPEG comes
 * before PTP_OFC_EXIF_JPEG, so valueOf(0x3801) gives EXIF_JPEG.
 */
enum class EnumObjectFormatCode(val code: Int) {
    UNDEFINED(0x3000),
    PTP_OFC_ASSOCIATION(0x3001),
    EXIF_JPEG(0x3801),
    PTP_OFC_SONY_RAW(0xB102),
    RAW_ARW(0xB101),
    MOV_MP4(0xB982),
    AVCHD(0xB984),
    PTP_OFC_EXIF_JPEG(0x3801),
    JFIF_JPEG(0x3808),
    ;

    /** The still format's name, as the MTP detail screen shows it. */
    val string: String
        get() = when (this) {
            EXIF_JPEG, PTP_OFC_EXIF_JPEG, JFIF_JPEG -> "JPEG"
            PTP_OFC_SONY_RAW, RAW_ARW -> "RAW"
            MOV_MP4 -> "MP4"
            AVCHD -> "AVCHD"
            else -> ""
        }

    companion object {
        /**
         * Only the low 16 bits are compared. An unknown code returns UNDEFINED.
         */
        fun valueOf(value: Int): EnumObjectFormatCode {
            for (format in EnumObjectFormatCode.values()) {
                if (format.code == (value and 0xFFFF)) {
                    return format
                }
            }
            zzac.shouldNeverReachHere()
            return UNDEFINED
        }
    }
}
