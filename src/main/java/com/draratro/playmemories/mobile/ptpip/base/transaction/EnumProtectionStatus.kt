package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * Protection status of an object, as MTP numbers it. Unknown values give UNDEFINED.
 */
enum class EnumProtectionStatus(val value: Int) {
    NO_PROTECTION(0x0000),
    READ_ONLY(0x0001),
    READ_ONLY_DATA(0x8002),
    NON_TRANSFERABLE_DATA(0x8003),
    UNDEFINED(0xFFFF),
    ;

    companion object {
        @JvmStatic
        fun getEnum(value: Int): EnumProtectionStatus {
            return values().firstOrNull { it.value == value } ?: UNDEFINED
        }
    }
}
