/*
 * Extends ItemList with a second, filtered set of MtpItems chosen by a bitmask read from shared
 * preferences. Each updateItem call logs the current counts and then goes through addFiltered.
 * Under the object's lock, addFiltered asks filterItem whether the item qualifies and, if it does,
 * stores it in filteredItems by object handle and appends it to itemsForCopyableCount. The mask
 * defaults to every EnumMtpContentsFilter flag ORed together.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class FilteredItemList(objectHandle: Int, objectBrowser: MtpObjectBrowser) : ItemList() {

    var filterValue: Int = 0
    val filteredItems: LinkedHashMap<Int, MtpItem> = LinkedHashMap()
    val filteredItemsChangedListeners: LinkedList<MtpContainer.IFilteredItemsChangedListener> = LinkedList()

    val itemsForCopyableCount : ArrayList<MtpItem> = ArrayList()

    init {
        this.objectHandle = objectHandle
        this.objectBrowser = objectBrowser
        items = LinkedHashMap()
        loadedAllItems = LinkedHashMap()
        isAlreadyWaiting = AtomicBoolean(false)
        // By default every content filter is enabled
        var defaultFilterValue = 0
        for (filter in EnumMtpContentsFilter.values()) {
            defaultFilterValue = defaultFilterValue or filter.flag
        }
        // The all-flags mask is passed together with the preference key, so the stored grid-view
        // filter setting decides the mask that filterItem tests.
        filterValue = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(defaultFilterValue, "defaultSharedPreference", EnumSharedPreference.MtpGridViewFilterValue.toString())
    }

    fun addFiltered(item: MtpItem) {
        synchronized (this) {
            // Both collections are updated under the same lock, so their sizes stay in step.
            if (filterItem(item)) {
                filteredItems.put(item.objectHandle, item)
                itemsForCopyableCount   += item
            }
        }
    }

    /**
     * Returns false for empty items and for handles already in filteredItems, which keeps
     * duplicates out of both collections.
     */
    fun filterItem(item: MtpItem): Boolean {
        if (item.isEmpty) {
            return false
        }
        // The lock is reentrant, so taking it again here while addFiltered already holds it does
        // not block.
        if (synchronized (this) {
                    filteredItems[item.objectHandle]
                } != null) {
            return false
        }
        // Object format ordinals, tested against the EnumMtpContentsFilter flag bits
        return when (item.objectFormat.ordinal) {
            2, 8 ->
                (filterValue and 1) != 0
            4 ->
                (filterValue and 2) != 0
            // Items with format 5 or 6 pass on bit 4 when they are not proxies, or on bit 8 when
            // they are. For example, with mask 5, a non-proxy item passes and a proxy item fails.
            5, 6 ->
                    if ((filterValue and 4) != 0 && !item.isProxy) {
                        true
                    }
                    else
                        (filterValue and 8) != 0 && item.isProxy
            else -> false
        }
    }

    fun getFilteredSize(): Int {
        synchronized(this) {
            return filteredItems.size
        }
    }

    /**
     * The log reads the three counts before the item is added, then the item reaches the filtered
     * collections only through addFiltered.
     */
    override fun updateItem(item: MtpItem) {
        AdbLog.traceEvent("count: ${itemSize}, ${getFilteredSize()}, ${synchronized(this) { itemsForCopyableCount.size }}")
        addFiltered(item)
    }
}
