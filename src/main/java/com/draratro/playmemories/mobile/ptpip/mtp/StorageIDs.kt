/*
 * Wraps a set of storage IDs and prints as that set's own string form.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import java.util.EnumSet

class StorageIDs(val storageIds: EnumSet<EnumStorageID>) {

    override fun toString(): String {
        return storageIds.toString()
    }
}
