/*
 * Holds a display-string list kind together with its map from Long keys to strings, storing the
 * passed map reference itself rather than a copy.
 */
package com.draratro.playmemories.mobile.ptpip.displaystring.dataset

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType

class DisplayStringListDataset(listType: EnumDisplayStringListType, type: EnumDataType, displayStringList: HashMap<Long, String>) {
    @JvmField
    val listType: EnumDisplayStringListType
    @JvmField
    val displayStringList: HashMap<Long, String>

    init {
        this.listType = listType
        this.displayStringList = displayStringList
    }
}
