package com.draratro.playmemories.mobile.transfer.mtp

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer

/**
 * Orders selected object handles as the container lists its items, so a copy runs in the order
 * the screen shows. Handles the container doesn't hold go last; without a container the order stays.
 */
class MtpSortComparator(private val container: MtpContainer?) : Comparator<Int> {
    private val positions: Map<Int?, Int> = container?.itemList?.let { list ->
        synchronized(list) { list.items.keys.withIndex().associate { it.value to it.index } }
    } ?: emptyMap()

    override fun compare(handle1: Int, handle2: Int): Int {
        return (positions[handle1] ?: Int.MAX_VALUE).compareTo(positions[handle2] ?: Int.MAX_VALUE)
    }
}
