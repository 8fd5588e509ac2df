/*
 * Holds one parsed object property description: its code, data type, get/set access, default
 * value, group code and form flag, plus the fields that only some forms use (min, max and step for
 * a range, supported values for an enumeration, lengths and a regex). The secondary constructor
 * fills only the two lengths and leaves the range, enumeration and regex fields null. toString
 * always prints the common fields, then picks which form fields to add by the form flag's ordinal.
 */
package com.draratro.playmemories.mobile.ptpip.mtp.dataset

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumFormFlag
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet

class ObjectPropDescDataset(
    val objectPropCode: EnumObjectPropCode?,
    val dataType: EnumDataType?,
    val getSet: EnumGetSet?,
    val defaultValue: ObjectPropValue?,
    val groupCode: Int,
    val formFlag: EnumFormFlag,
    val minValue: ObjectPropValue?,
    val maxValue: ObjectPropValue?,
    val stepSize: ObjectPropValue?,
    val supportedValues: Array<ObjectPropValue>?,
    val maxLength: Int?,
    val lengthOfFixedLengthArray: Int?,
    val regEx: String?
) {
    /**
     * Passes null for min, max, step, supported values and regex, so a description built here
     * prints those as "null" if its form flag's ordinal selects them in toString.
     */
    constructor(
        objectPropCode: EnumObjectPropCode?,
        dataType: EnumDataType?,
        getSet: EnumGetSet?,
        defaultValue: ObjectPropValue?,
        groupCode: Int,
        formFlag: EnumFormFlag,
        maxLength: Int,
        lengthOfFixedLengthArray: Int
    ) : this(
        objectPropCode,
        dataType,
        getSet,
        defaultValue,
        groupCode,
        formFlag,
        null,
        null,
        null,
        null,
        maxLength,
        lengthOfFixedLengthArray,
        null
    ) {
    }

    override fun toString(): String {
        // Pads to eight uppercase hex digits, so a group code of 1 prints as "0x00000001".
        val groupCodeString = String.format("0x%08X", groupCode)
        var ret =
            ("" + objectPropCode + ", " + dataType + ", " + getSet + ", " + defaultValue + ", " + groupCodeString + ", " + formFlag)
        // Form flags are matched by their declaration order
        when (formFlag.ordinal) {
            // Ordinal 1 adds the three range values.
            1 -> ret += ", $minValue, $maxValue, $stepSize}"
            2 -> {
                // With ordinal 2 and no supported values, the whole description becomes an empty
                // string, not just the missing part.
                if (null == supportedValues) {
                    return ""
                }
                val sb = StringBuilder()
                sb.append("[ ")
                // Puts ", " only between items, so two values print as "[ a, b ]" and an empty
                // array as "[  ]".
                for (i in supportedValues!!.indices) {
                    sb.append(supportedValues!![i])
                    if (i != supportedValues!!.size - 1) {
                        sb.append(", ")
                    }
                }
                sb.append(" ]")
                ret += ", $sb"
            }
            4 -> ret += ", $lengthOfFixedLengthArray"
            5 -> ret += ", $regEx"
            // Ordinals 6 and 8 both add maxLength; any ordinal not listed here adds nothing after
            // the form flag.
            6,
            8 -> ret += ", $maxLength"
        }
        return ret
    }

}
