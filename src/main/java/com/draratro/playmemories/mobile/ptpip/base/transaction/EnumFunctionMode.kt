package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * Camera function modes with numeric codes; UNDEFINED uses -1, not 0xFFFF.
 */
enum class EnumFunctionMode(val value: Int) {
    REMOTE_CONTROL_MODE(0x00),
    CONTENTS_TRANSFER_MODE(0x01),
    UNDEFINED(-1),
}
