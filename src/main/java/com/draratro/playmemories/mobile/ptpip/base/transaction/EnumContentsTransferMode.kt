/*
 * Contents transfer mode values: off, on, or undefined at 0xFFFF.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

enum class EnumContentsTransferMode(val value: Int) {
    OFF(0x0000),
    ON(0x0001),
    UNDEFINED(0xFFFF),
}
