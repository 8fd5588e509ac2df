/*
 * Tracks the MTP items of one camera folder and answers two asynchronous questions about it: how
 * many still or movie objects it holds, and which bitmap to show as its thumbnail. Item properties
 * are loaded on the thread pool, recorded in loadedAllItems and passed to updateItem, and once
 * isFinished holds the supported count is posted to the worker thread. For a thumbnail,
 * getAllObjectsCount first obtains the folder's handles, then loadThumbnail tries the handle at
 * indexForThumbnail, served from the cache when present, stepping back one index after each camera
 * failure. Shared maps and indices are guarded by the instance monitor.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache
import com.draratro.playmemories.mobile.mtp.browse.GetObjectHandles
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.ptpip.mtp.IThumbnailGetterCallback
import java.util.concurrent.atomic.AtomicBoolean

abstract class ItemList {
    /**
     * Keyed by object handle; like the other lateinit fields it must be assigned before any method
     * here reads it, or access throws UninitializedPropertyAccessException.
     */
    lateinit var items: LinkedHashMap<Int?, MtpItem>
    /**
     * Items whose properties loaded successfully, keyed by their objectHandle; its size compared
     * with items drives isFinished and the progress numbers.
     */
    lateinit var loadedAllItems: LinkedHashMap<Int?, MtpItem>
    lateinit var objectBrowser: MtpObjectBrowser
    /**
     * Cleared by LoadItemPropertiesRunnable as soon as it starts running.
     */
    lateinit var isAlreadyWaiting: AtomicBoolean

    // media files in the current folder
    @JvmField
    var allObjectHandles: IntArray? = null

    // index of allObjectHandles
    @JvmField
    var indexForThumbnail = 0

    // object handle of the current folder
    @JvmField
    var objectHandle = 0

    @get:Synchronized
    val itemSize: Int
        get() = items.size

    /**
     * Done once every item has loaded or the cap is reached: with 20000 items, loading counts as
     * finished at 15000 loaded.
     */
    @Synchronized
    fun isFinished(): Boolean {
        return loadedAllItems.size >= items.size ||
                loadedAllItems.size >= MAX_ITEM_COUNT
    }

    @Synchronized
    fun isThumbnailLoaded(): Boolean {
        return allObjectHandles != null
    }

    // for Items (value of items field) is not loaded completely
    abstract fun updateItem(item: MtpItem)


    /**
     * Progress total capped at MAX_ITEM_COUNT, so 800 items give 800 and 20000 items give 15000.
     */
    @get:Synchronized
    val maxOrItemCount: Int
        get() = if (items.size < MAX_ITEM_COUNT) items.size else MAX_ITEM_COUNT

    /**
     * If loading has already finished, counts at once on the worker thread; otherwise loads
     * properties for all items, last-inserted first because the values are reversed, and reports
     * once isFinished turns true.
     */
    fun countSupportedObjectsCount(cancelCheck: () -> Boolean, callback: IGetMtpObjectsCallback) {
        trace()
        if (isFinished()) {
            ThreadUtil.postToWorkerThread {
                var count = 0
                count = synchronized(this@ItemList) {
                    // Only stills and movies are counted; the folded map is used just for its
                    // size.
                    items.entries.fold(LinkedHashMap<Int?, MtpItem>()) { acc, entry ->
                        if (entry.value.isStill || entry.value.isMovie) {
                            acc[entry.key] = entry.value
                        }
                        acc
                    }.size
                }
                trace()
                callback.onGetObjectsCountCompleted(count, EnumResponseCode.OK)
            }
            return
        }
        // Snapshot taken under the lock, so the loader walks a separate list rather than the live
        // map.
        val list = synchronized(this) { items.values.reversed() }
        val loader = MtpItemLoader(list, itemSize, MtpContainer.MtpViewState.MtpListView, null)
        ThreadUtil.runOnThreadPool {
            loader.loadProperties(object : MtpItem.ILoadPropertiesCallback {
                override fun onLoadPropertiesCompleted(item: MtpItem, result: Boolean) {
                    trace()
                    // Only successful loads are recorded and count toward isFinished.
                    if (result) {
                        synchronized(this@ItemList) { loadedAllItems[item.objectHandle] = item }
                        updateItem(item)
                    }
                    if (isFinished()) {
                        ThreadUtil.postToWorkerThread {
                            var count = 0
                            count = synchronized(this@ItemList) {
                                items.entries.fold(LinkedHashMap<Int?, MtpItem>()) { acc, entry ->
                                    if (entry.value.isStill || entry.value.isMovie) {
                                        acc[entry.key] = entry.value
                                    }
                                    acc
                                }.size
                            }
                            trace()
                            callback.onGetObjectsCountCompleted(count, EnumResponseCode.OK)
                        }
                    }
                }
            }, cancelCheck)
        }
    }

    @Synchronized
    fun currentThumbnail(): Int? {
        // A negative index or a missing handle array yields null, which loadThumbnail reports as a
        // failure.
        return if (indexForThumbnail < 0) {
            null
        } else allObjectHandles?.get(indexForThumbnail)
    }

    fun getAllObjectsCount(callback: IGetMtpObjectsCallback) {
        val objectBrowser = objectBrowser
        trace()
        // Handles were already fetched, so the count is reported synchronously on the calling
        // thread.
        if (isThumbnailLoaded()) {
            callback.onGetObjectsCountCompleted(itemSize, EnumResponseCode.OK)
            return
        }
        val storageIds = objectBrowser.camera.ptpIpClient?.getStorageIds()?.storageIds
        // With no client or no storages the request uses EnumStorageID.UNDEFINED; otherwise the
        // first storage is used.
        val storageId = if (storageIds == null || storageIds.isEmpty()) {
            EnumStorageID.UNDEFINED
        } else {
            storageIds.first()
        }
        // The cancellation check always returns false, so this lambda never cancels the request.
        GetObjectHandles(storageId, objectHandle, AllObjectsCountCallback(this, callback), { false },
                objectBrowser).add()
    }

    // The thumbnail of a folder: its handles are counted first, then read from the newest back.
    fun getThumbnail(cache: RecyclingBitmapDrawableCache, callback: IGetMtpBitmapImageCallback, isCancelled: () -> Boolean) {
        getAllObjectsCount(ThumbnailCountCallback(cache, this, callback, isCancelled))
    }

    fun loadThumbnail(thumbnailHandle: Int?, cache: RecyclingBitmapDrawableCache, cancelCheck: () -> Boolean, callback: IGetMtpBitmapImageCallback) {
        trace()
        // No handles fetched yet, or an empty folder, fails at once with code 0.
        if (synchronized(this) {
                    val list = allObjectHandles
                    if (list == null || list.isEmpty()) {
                        return@synchronized true
                    }
                    return@synchronized false
                }) {
            callback.onBitmapImageAcquisitionFailed(0)
            return
        }
        val objHandle: Int = thumbnailHandle ?: run {
            callback.onBitmapImageAcquisitionFailed(0)
            return
        }
        // find from map first
        var drawable = cache[objHandle.toString()]
        if (drawable != null) {
            callback.onBitmapImageAcquired(0, drawable)
            return
        }

        // fetch from camera
        objectBrowser.getThumb(objHandle, object : IThumbnailGetterCallback {
            override fun onThumbnailAcquired(objectHandle: Int, bytes: ByteArray) {
                trace()
                val bitmap = GUIUtil.decodeBitmap(bytes)
                // Undecodable bytes fail without trying another handle, unlike a camera failure.
                if (bitmap == null) {
                    callback.onBitmapImageAcquisitionFailed(0)
                    return
                }
                val drawable = cache.getRecyclingBitmapDrawable(objectHandle.toString(), bitmap)
                if (drawable == null) {
                    callback.onBitmapImageAcquisitionFailed(0)
                } else {
                    callback.onBitmapImageAcquired(0, drawable)
                }
            }

            override fun onThumbnailAcquisitionFailed(objectHandle: Int, responseCode: EnumResponseCode) {
                trace()
                // fall back to the previous handle in the list
                loadThumbnail(synchronized(this@ItemList) {
                    if (indexForThumbnail > 0) {
                        indexForThumbnail -= 1
                        allObjectHandles?.get(indexForThumbnail)
                    } else {
                        null
                    }
                }, cache, cancelCheck, callback)
            }
        }, cancelCheck)
    }

    companion object {
        /**
         * Upper bound on the items counted toward loading progress and completion.
         */
        const val MAX_ITEM_COUNT = 15000
    }
}
