package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * Whether a movie carries shot marks (object property SONY_VIDEO_SHOT_MARK, PTPIP-CODES). Unknown values give UNDEFINED.
 */
enum class EnumVideoShotMark(val value: Int) {
    NOT_INCLUDED(0x0000),
    IS_INCLUDED(0x0001),
    UNDEFINED(0xFFFF),
    ;

    companion object {
        @JvmStatic
        fun getEnum(value: Int): EnumVideoShotMark {
            return values().firstOrNull { it.value == value } ?: UNDEFINED
        }
    }
}
