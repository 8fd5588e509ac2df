package com.draratro.playmemories.mobile.transfer.mtp.grid

import java.io.Serializable

/**
 * Which contents of a date folder can be copied, by object handle, and how many can. Passed
 * between the grid and the detail screen as an intent extra.
 */
class MtpSelectableItemCount : Serializable {
    val copyable = HashMap<Int, Boolean>()
    var copyableItemCount = 0

    fun setCopyable(objectHandle: Int, copyable: Boolean) {
        if (this.copyable.put(objectHandle, copyable) != true && copyable) {
            copyableItemCount++
        }
    }

    /** Takes over the counts the detail screen hands back. */
    fun update(other: MtpSelectableItemCount) {
        copyable.clear()
        copyable.putAll(other.copyable)
        copyableItemCount = other.copyableItemCount
    }
}
