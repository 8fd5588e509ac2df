package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * These IDs use the full 32 bits: 0x10001 and 0x20001 differ only above bit 15, so they must not
 * be masked.
 */
enum class EnumStorageID(val value: Int) {
    UNDEFINED(0xFFFF),
    STORAGE_MEDIA_1(0x10001),
    STORAGE_MEDIA_2(0x20001),
    VIRTUAL_MEDIA_1(0xF10001),
    ;

    companion object {
        /**
         * Looks a code up by value; an unknown code gives UNDEFINED.
         */
        @JvmStatic
        fun valueOf(value: Int): EnumStorageID {
            return values().firstOrNull { it.value == value } ?: UNDEFINED
        }
    }
}
