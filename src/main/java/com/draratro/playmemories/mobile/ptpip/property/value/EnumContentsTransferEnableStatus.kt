/*
 * Maps a numeric transfer-enable status to a constant by comparing it against each constant's
 * value field.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

enum class EnumContentsTransferEnableStatus(val value: Int) {
    DISABLE(0),
    ENABLE(1),
    UNDEFINED(255);

    companion object {
        /** An unknown value gives UNDEFINED. */
        fun valueOf(value: Int): EnumContentsTransferEnableStatus = values().firstOrNull { it.value == value } ?: UNDEFINED
    }
}
