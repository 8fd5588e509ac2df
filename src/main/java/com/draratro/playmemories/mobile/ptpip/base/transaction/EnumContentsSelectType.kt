/*
 * Content selection sources, each carrying its numeric code; UNDEFINED is 0xFFFF.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

enum class EnumContentsSelectType(val value: Int) {
    INVALID(0x0000),
    CAMERA(0x0001),
    REMOTE_DEVICE(0x0002),
    UNDEFINED(0xFFFF),
}
