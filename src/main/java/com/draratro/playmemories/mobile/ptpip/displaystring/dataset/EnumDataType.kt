package com.draratro.playmemories.mobile.ptpip.displaystring.dataset

/**
 * The data type of a display string list's values, as the PTP standard numbers data types.
 */
enum class EnumDataType(val code: Int) {
    Undefined(0x0000),
    Int8(0x0001),
    Uint8(0x0002),
    Int16(0x0003),
    Uint16(0x0004),
    Int32(0x0005),
    Uint32(0x0006),
    Int64(0x0007),
    Uint64(0x0008),
    Int128(0x0009),
    Uint128(0x000A),
}
