/*
 * Keeps a merged map of display string list datasets and relays new results and failures to
 * registered listeners. getDisplayStringList asks for every list. Each received event with a
 * parameter asks for the single list type named by its first value. Both go through a new
 * DisplayStringListGetter with this object as callback. Results are merged into
 * allDisplayStringListDatasets, and listeners are called on the thread pool from a snapshot of the
 * listener list. Once mTearDown is set, no new requests start and dispatch stops.
 */
package com.draratro.playmemories.mobile.ptpip.displaystring

import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.common.ThreadUtil

import java.util.LinkedHashMap
import java.util.LinkedList

class DisplayStringListUpdater(@JvmField val transactionExecutor: TransactionExecutor, @JvmField val eventReceiver: EventReceiver) : AbstractComponent(), DisplayStringListGetter.IDisplayStringListGetterCallback, EventReceiver.IEventReceiverCallback {
    @JvmField
    val displayStringListListeners: LinkedList<IDisplayStringListUpdaterListener>
    @JvmField
    var allDisplayStringListDatasets: LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>

    init {
        displayStringListListeners = LinkedList<IDisplayStringListUpdaterListener>()
        allDisplayStringListDatasets = LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>()
    }

    @Synchronized
    fun addListener(listener: IDisplayStringListUpdaterListener) {
        AdbLog.trace1()
        displayStringListListeners.add(listener)
    }

    @Synchronized
    override fun onDisplayStringListAcquired(allDisplayStringListDatasets: LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>) {
        if (mTearDown) {
            return
        }
        if (this.allDisplayStringListDatasets.isEmpty()) {
            // The field takes the received map object itself, so later putAll calls write into
            // that same map.
            this.allDisplayStringListDatasets = allDisplayStringListDatasets
        } else {
            // Lists of a type already held are overwritten by the newer dataset.
            this.allDisplayStringListDatasets.putAll(allDisplayStringListDatasets)
        }
        // Copied under the lock, so listeners added or removed during dispatch do not disturb the
        // iteration.
        val listeners = LinkedList(displayStringListListeners)
        ThreadUtil.runOnThreadPool {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                // Checked before each listener, so a teardown during dispatch skips the rest.
                if (mTearDown) {
                    break
                }
                // Inside the lambda this name is the method parameter, so listeners get the map
                // from this acquisition, not the merged field.
                listener.onDisplayStringListChanged(allDisplayStringListDatasets)
            }
        }
    }

    override fun onDisplayStringListAcquisitionFailed(responseCode: EnumResponseCode) {
        val listeners = LinkedList(displayStringListListeners)
        ThreadUtil.runOnThreadPool {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                if (mTearDown) {
                    break
                }
                listener.onDisplayStringListAcquisitionFailed(responseCode)
            }
        }
    }

    override fun onEventReceived(list: LinkedList<Int>?) {
        if (!mTearDown && list != null && list.size > 0) {
            val getter = DisplayStringListGetter(transactionExecutor)
            // Only the first event parameter is used, as the list type number; null or empty lists
            // are ignored.
            val intValue = (list[0] as Number).toInt()

            getter.execute(EnumDisplayStringListType.valueOf(intValue), this)
        }
    }

    // Every list the camera has, asked for once the device info shows the camera answers this operation.
    fun getDisplayStringList() {
        if (!mTearDown) {
            DisplayStringListGetter(transactionExecutor).execute(EnumDisplayStringListType.AllDisplayStringList, this)
        }
    }

    @Synchronized
    fun removeListener(listener: IDisplayStringListUpdaterListener) {
        AdbLog.trace1()
        displayStringListListeners.remove(listener)
    }

    interface IDisplayStringListUpdaterListener {
        fun onDisplayStringListAcquisitionFailed(responseCode: EnumResponseCode)
        fun onDisplayStringListChanged(datasets: LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>)
    }
}
