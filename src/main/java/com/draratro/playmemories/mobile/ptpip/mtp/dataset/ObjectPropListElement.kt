/*
 * One entry of an object property list, pairing an object handle and property code with a typed
 * value. toString prints the handle as eight hex digits, e.g. 255 as "0x000000FF".
 */
package com.draratro.playmemories.mobile.ptpip.mtp.dataset

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.common.log.AdbLog

class ObjectPropListElement(
    val objectHandle: Int,
    val objectPropCode: EnumObjectPropCode,
    val dataType: EnumDataType,
    val value: ObjectPropValue
) {
    override fun toString(): String {
        return String.format("0x%08X", objectHandle) + ", " + objectPropCode + ", " + dataType + ", " + value
    }

    /**
     * The string built here is not kept; only the debug logging call follows.
     */
    init {
        toString()
        AdbLog.debug()
    }
}
