/*
 * Holds the elements of an object property list and looks up one value by object handle and
 * property code. getValue scans in order and returns the first match; on a miss it returns an
 * Undefined placeholder, never null.
 */
package com.draratro.playmemories.mobile.ptpip.mtp.dataset

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType

class ObjectPropListDataset(val elements: Array<ObjectPropListElement>) {

    fun getValue(objectHandle: Int, objectPropCode: EnumObjectPropCode): ObjectPropValue {
        for (element in elements) {
            // The property code is compared by reference, which matches for the same enum
            // constant.
            if (element.objectHandle == objectHandle && element.objectPropCode === objectPropCode) {
                return element.value
            }
        }
        return ObjectPropValue(Any(), EnumDataType.Undefined)
    }

    override fun toString(): String {
        // Adds the element count to the default class-and-hash text.
        return super.toString() + ", size=" + elements.size
    }
}
