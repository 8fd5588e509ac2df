package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * The third parameter of SDIO_SetContentsTransferMode (PTPIP-CODES): whether the user cancelled
 * the transfer on the phone.
 */
enum class EnumAdditionalInformation(val value: Int) {
    NONE(0x0000),
    EXECUTED_CANCEL(0x0001),
}
