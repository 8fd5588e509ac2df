/*
 * Models one dated folder of camera items as an MtpItem that holds a FilteredItemList of its
 * children. The constructor derives the date and display title from the folder's file name. Reads
 * of items, filtered items and copyable state all lock on itemList. ApplyFilterTask takes the same
 * lock while it rebuilds the filtered set for a new filter value, then tells each registered
 * listener the new count. Thumbnails come from the item list, and both outcomes go to
 * notifyGetBitmapCompleted.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import android.text.format.DateFormat
import com.google.android.gms.iid.zzac
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable
import com.draratro.playmemories.mobile.mtp.Copy
import com.draratro.playmemories.mobile.mtp.browse.AbstractMtpTask
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import com.draratro.playmemories.mobile.transfer.mtp.grid.MtpSelectableItemCount
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MtpContainer : MtpItem {
    @JvmField
    val copy = Copy()
    @JvmField
    val date: Date
    @JvmField
    val itemList: FilteredItemList
    @JvmField
    val title: String

    constructor(objectHandle: Int, objectBrowser: MtpObjectBrowser, dataSet: ObjectPropListDataset) : super(objectHandle, objectBrowser, dataSet) {
        this.itemList = FilteredItemList(objectHandle, objectBrowser)
        var date: Date
        try {
            // The container's file name is its date; fall back to today when it cannot be read
            date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this.fileName) ?: MtpItem.today
        } catch (e: ParseException) {
            zzac.shouldNeverReachHere()
            date = MtpItem.today
        }
        this.date = date
        // The title uses the device's locale date format, so the same date can read differently
        // across locales.
        this.title = DateFormat.getDateFormat(App.mInstance).format(date)
    }

    override fun getThumbnail(getMtpBitmapImageCallback: IGetMtpBitmapImageCallback, isCancelled: () -> Boolean) {
        AdbLog.trace()
        // The container's thumbnail is fetched through its item list using this item's cache, and
        // a failure is reported to the same completion path as a null drawable.
        itemList.getThumbnail(cache, object : IGetMtpBitmapImageCallback {
            override fun onBitmapImageAcquired(objectHandle: Int, drawableImage: RecyclingBitmapDrawable?) {
                notifyGetBitmapCompleted(drawableImage, getMtpBitmapImageCallback)
            }

            override fun onBitmapImageAcquisitionFailed(objectHandle: Int) {
                notifyGetBitmapCompleted(null, getMtpBitmapImageCallback)
            }
        }, isCancelled)
    }

    fun applyFilter(filterValue: Int) {
        AdbLog.trace()
        // The filter work runs in ApplyFilterTask.onAcquired, and if acquisition fails the task
        // retries.
        ApplyFilterTask(filterValue).run()
    }

    fun getItem(objectHandle: Int): MtpItem? {
        synchronized(itemList) {
            return itemList.items[objectHandle]
        }
    }

    fun getFilteredItem(position: Int): MtpItem {
        synchronized(itemList) {
            // Copies the filtered values to a new list on each call, so position must be within 0
            // until getFilteredItemSize() or an IndexOutOfBoundsException is thrown.
            return itemList.filteredItems.values.toList()[position]
        }
    }

    fun getFilteredItemSize(): Int {
        synchronized(itemList) {
            return itemList.filteredItems.size
        }
    }

    fun updateCopyable(selectedItemCount: MtpSelectableItemCount) {
        synchronized(itemList) {
            for (copyableItem in itemList.itemsForCopyableCount) {
                selectedItemCount.setCopyable(copyableItem.objectHandle, copyableItem.canCopy)
            }
            // Clearing after reporting means each queued item is passed to the counter once.
            itemList.itemsForCopyableCount.clear()
        }
    }

    inner class ApplyFilterTask(val filterValue: Int) : AbstractMtpTask(objectBrowser) {
        override fun onAcquired() {
            AdbLog.trace()
            val itemList = itemList
            val filterValue = filterValue
            val allItems: List<MtpItem>
            synchronized(itemList) {
                // Snapshots all loaded items so the rebuild below iterates a stable copy.
                allItems = itemList.loadedAllItems.values.toList()
            }
            var isFilterChanged: Boolean
            synchronized(itemList) {
                isFilterChanged = itemList.filterValue != filterValue
            }
            // When the value is unchanged, the filtered set is kept as it is, but listeners are
            // still told the current count.
            if (isFilterChanged) {
                synchronized(itemList) {
                    itemList.filterValue = filterValue
                }
                synchronized(itemList) {
                    itemList.filteredItems.clear()
                }
                for (mtpItem in allItems) {
                    itemList.addFiltered(mtpItem)
                }
            }
            val listeners: List<IFilteredItemsChangedListener>
            synchronized(itemList) {
                // Listeners are copied so their callbacks run without holding the itemList lock.
                listeners = ArrayList(itemList.filteredItemsChangedListeners)
            }
            listeners.forEach {
                val itemCount: Int
                synchronized(itemList) {
                    itemCount = itemList.filteredItems.size
                }
                it.onFilteredItemsChanged(itemCount)
            }
            // The release happens whether or not the filter changed.
            release()
        }

        fun getLockedMethodName(): String {
            return "ApplyFilterTask"
        }

        override fun onAcquisitionFailed() {
            AdbLog.trace()
            retry()
        }
    }

    interface IFilteredItemsChangedListener {
        fun onFilteredItemsChanged(filteredItemCount: Int)
    }

    companion object {
        /**
         * These are shared by every container, not held per instance.
         */
        @JvmField
        var mtpViewDate: Date? = null
        @JvmField
        var mtpViewState = MtpViewState.MtpListView
    }

    // Which MTP screen is in front; a property load started for another screen stops.
    enum class MtpViewState {
        MtpListView,
        MtpGridView
    }
}
