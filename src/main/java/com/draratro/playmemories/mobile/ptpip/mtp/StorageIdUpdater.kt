/*
 * Keeps the camera's current storage IDs and tells registered callbacks when stores come and go.
 * execute queues a GetStorageIDs transaction whose requester, a StorageIdsGetter, writes the
 * decoded set back into storageIds. It also subscribes the two event lambdas to StoreAdded and
 * StoreRemoved. Each event takes its storage ID from the first event parameter, updates
 * storageIds, then calls every registered callback in the order it was added.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumEventCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetStorageIDs
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.util.EnumSet
import kotlin.collections.shouldNeverReachHere

class StorageIdUpdater(val transactionExecutor: TransactionExecutor, val eventReceiver: EventReceiver) : AbstractComponent() {

    /**
     * Current storage IDs, or null after a store was removed.
     */
    var storageIds: StorageIDs? = null

    interface IStorageIdUpdaterCallback {
        fun onStoreAdded(storageId: EnumStorageID)
        fun onStoreRemoved(storageId: EnumStorageID)
    }

    /**
     * A null parameter list is ignored silently, while an empty one is treated as unreachable and
     * also ignored.
     */
    val storeAddedCallback = EventReceiver.IEventReceiverCallback { params ->
        if (params == null) {
            return@IEventReceiverCallback
        }
        if (params.size <= 0) {
            shouldNeverReachHere();
            return@IEventReceiverCallback
        }
        AdbLog.trace()
        val storageId = EnumStorageID.valueOf((params.get(0) as Number).toInt())
        AdbLog.trace()
        // Replaces the whole set with just the added ID rather than adding the ID to the existing
        // set.
        this.storageIds = StorageIDs(EnumSet.of(storageId))
        AdbLog.trace()
        for (listener in listeners) {
            listener.onStoreAdded(storageId)
        }
    }

    val storeRemovedCallback = EventReceiver.IEventReceiverCallback { params ->
        if (params == null) {
            return@IEventReceiverCallback
        }
        if (params.size <= 0) {
            shouldNeverReachHere();
            return@IEventReceiverCallback
        }

        val storageId = EnumStorageID.valueOf((params.get(0) as Number).toInt())
        AdbLog.trace()
        this.storageIds = null
        AdbLog.trace()
        for (listener in listeners) {
            listener.onStoreRemoved(storageId)
        }
    }

    /**
     * Requests the current storage IDs and registers listeners
     * for the StoreAdded and StoreRemoved events.
     */
    fun execute() {
        AdbLog.trace()
        val getter = StorageIdsGetter(transactionExecutor)
        AdbLog.trace()
        // The getter writes its result into this updater's storageIds, so this link is set before
        // the operation is queued.
        getter.callback = this
        transactionExecutor.addUniqueOperation(GetStorageIDs(EnumOperationCode.GetStorageIDs, getter))
        eventReceiver.addListener(EnumSet.of(EnumEventCode.StoreAdded), storeAddedCallback)
        eventReceiver.addListener(EnumSet.of(EnumEventCode.StoreRemoved), storeRemovedCallback)
    }

    /**
     * Insertion-ordered and free of duplicates, so each callback is held once and called in the
     * order it was added.
     */
    val listeners = LinkedHashSet<IStorageIdUpdaterCallback>()
}
