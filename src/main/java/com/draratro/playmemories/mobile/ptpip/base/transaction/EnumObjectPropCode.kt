/*
 * Object property codes, each tied to its numeric code, with valueOf turning a raw code into a
 * constant.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

import com.google.android.gms.iid.zzac

enum class EnumObjectPropCode(val code: Int) {
    UNDEFINED(0x00000000),
    STORAGE_ID(0xDC01),
    OBJECT_FORMAT(0xDC02),
    PROTECTION_STATUS(0xDC03),
    OBJECT_SIZE(0xDC04),
    ASSOCIATION_TYPE(0xDC05),
    OBJECT_FILE_NAME(0xDC07),
    DATE_CREATED(0xDC08),
    PARENT_OBJECT(0xDC0B),
    HIDDEN(0xDC0D),
    PERSISTENT_UNIQUE_OBJECT_IDENTIFIER(0xDC41),
    NAME(0xDC44),
    REPRESENTATIVE_SAMPLE_FORMAT(0xDC81),
    REPRESENTATIVE_SAMPLE_SIZE(0xDC82),
    REPRESENTATIVE_SAMPLE_HEIGHT(0xDC83),
    REPRESENTATIVE_SAMPLE_WIDTH(0xDC84),
    REPRESENTATIVE_SAMPLE_DATA(0xDC86),
    WIDTH(0xDC87),
    HEIGHT(0xDC88),
    DURATION(0xDC89),
    IMAGE_BIT_DEPTH(0xDCD3),
    NUMBER_OF_CHANNELS(0xDE94),
    SCAN_TYPE(0xDE97),
    VIDEO_FOURCC_CODEC(0xDE9B),
    SONY_IS_BURSTSHOT_REPRESENTATIVE(0xD8A1),
    SONY_IS_HIGHLIGHT_CONTENT(0xD8A2),
    SONY_IS_3D_CONTENT(0xD8A3),
    SONY_PRIMARY_IMAGE_COUNT(0xD8A5),
    SONY_MPTYPE_CODE(0xD8A6),
    SONY_REC_ORDER(0xD8A7),
    SONY_COLOR_FORMAT(0xD8A8),
    SONY_VIDEO_BIT_DEPTH(0xD8A9),
    SONY_GOP_STRUCTURE(0xD8AA),
    SONY_PROFILE_INDICATION(0xD8AB),
    SONY_PROFILE_LEVEL(0xD8AC),
    SONY_IS_MOVIE_PROXY(0xD8AD),
    SONY_SCN_FORMAT(0xD8AE),
    SONY_CAMERA_SELECTED_TRANSFER_SIZE(0xD8AF),
    SONY_SCN_DATA(0xD8B0),
    SONY_THUMBNAIL_DATA(0xD8B1),
    SONY_VIDEO_SHOT_MARK(0xD8B2),
    ;

    companion object {
        /**
         * This Int overload sits beside the enum's generated valueOf(String), which looks
         * constants up by name instead.
         */
        fun valueOf(value: Int): EnumObjectPropCode {
            for (command in EnumObjectPropCode.values()) {
                // Only the low 16 bits are compared. For example, 0x1DC01 masks to 0xDC01 and
                // gives STORAGE_ID, and 0x10000 masks to 0 and gives UNDEFINED inside the loop.
                if (command.code == (value and 0xFFFF)) {
                    return command
                }
            }
            // This is reached only when no constant matches, and the method then returns
            // UNDEFINED.
            zzac.shouldNeverReachHere()
            return UNDEFINED
        }
    }
}
