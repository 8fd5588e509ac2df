/*
 * Event identifiers for contents transfer, each carrying its numeric code; UNDEFINED holds 0xFFFF.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

enum class EnumContentsTransferEventId(val value: Int) {
    INVALID(0x0000),
    DEVICE_BUSY(0x0001),
    STATUS_ERROR(0x0002),
    SDIE_ContentsTransferEventData_ServerErrorContentsTransferModeChangedToOFF(0x0003),
    UNDEFINED(0xFFFF),
}
