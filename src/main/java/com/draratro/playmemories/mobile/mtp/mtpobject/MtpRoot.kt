/*
 * Keeps the list of MTP containers for a camera and drives the browse session that fills it.
 * initialize turns contents transfer mode on, either at once or by leaving the task pending on the
 * browser until MTP is initialized. getObjectsCount then fetches folder objects once, builds one
 * container per handle and caches the result behind isObjectsCountCompleted. destroy turns
 * transfer mode off and clears everything, and losing browse access also clears the containers.
 * The destroyed flag links these steps: initialize resets it and destroy sets it.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.Camera
import com.draratro.playmemories.mobile.mtp.browse.EnumObjectBrowserErrorCode
import com.draratro.playmemories.mobile.mtp.browse.GetObjectPropList
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.mtp.browse.SetContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumAdditionalInformation
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectPropListGetter
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import java.util.concurrent.atomic.AtomicBoolean

public class MtpRoot(camera: BaseCamera) : MtpObjectBrowser.IListener {
    /**
     * Set by destroy and cleared by initialize; while it is set, destroy and onBrowseUnavailable
     * do nothing.
     */
    var destroyed = false
    public val containers: ArrayList<MtpContainer> = ArrayList()

    public val objectBrowser: MtpObjectBrowser = MtpObjectBrowser(camera)
    public val isObjectsCountCompleted = AtomicBoolean(false)

    val objectCountChangedListeners: LinkedHashSet<IMtpObjectsCountChangedListener> = LinkedHashSet()
    public var contentsSelectType: EnumContentsSelectType = EnumContentsSelectType.INVALID

    fun getObjectsCount(callback: IGetMtpObjectsCallback) {
        trace()

        if (isObjectsCountCompleted.get()) {
            callback.onGetObjectsCountCompleted(containers.size, EnumResponseCode.OK)
            return
        }

        // Asks the browser for the file-name property of association (folder) objects; each
        // returned element becomes one container sharing the same dataset.
        GetObjectPropList(0, EnumObjectFormatCode.PTP_OFC_ASSOCIATION, EnumObjectPropCode.OBJECT_FILE_NAME, 1, object : ObjectPropListGetter.IObjectPropListGetterCallback {
            override fun onObjectPropListAcquired(objectPropListDataset: ObjectPropListDataset) {
                trace()
                // An earlier request has already filled the containers, so its count is returned.
                if (isObjectsCountCompleted.get()) {
                    callback.onGetObjectsCountCompleted(containers.size, EnumResponseCode.OK)
                    return
                }
                for (element in objectPropListDataset.elements) {
                    containers.add(MtpContainer(element.objectHandle, objectBrowser, objectPropListDataset))
                }

                // remote devices list the newest container first
                if (contentsSelectType == EnumContentsSelectType.REMOTE_DEVICE) {
                    // Sorting by date ascending and then reversing puts the newest first, so dates
                    // 1, 3, 2 end up as 3, 2, 1.
                    containers.sortWith(Comparator { a, b -> a.date.compareTo(b.date) })
                    containers.reverse()
                }
                // The flag is set before the callback and listeners run, so a call made from them
                // is answered from containers without a new request.
                isObjectsCountCompleted.set(true)
                callback.onGetObjectsCountCompleted(containers.size, EnumResponseCode.OK)

                for (listener in objectCountChangedListeners) {
                    listener.onChanged(containers.size)
                }
            }

            override fun onObjectPropListAcquisitionFailed(responseCode: EnumResponseCode) {
                // The flag stays false, so the next getObjectsCount sends the request again.
                callback.onGetObjectsCountCompleted(0, responseCode)
            }
        }, { -> trace()
            false
        }, objectBrowser).add()
    }

    /**
     * Each container's list is emptied under its own lock before containers are dropped. Resetting
     * the flag makes the next getObjectsCount fetch again, and the camera's shared cache is
     * evicted.
     */
    fun clearContents() {
        for (container in containers) {
            trace()
            val list = container.itemList
            synchronized(list) {
                synchronized(list) { list.items.clear() }
                synchronized(list) { list.loadedAllItems.clear() }
                synchronized(list) {
                    list.allObjectHandles = null
                    list.indexForThumbnail = 0
                }
                synchronized(list) { list.filteredItems.clear() }
            }
        }
        containers.clear()
        isObjectsCountCompleted.set(false)
        Camera.sCache.lruCache.evictAll()
    }

    fun destroy(bManualStopFromAnywhere: Boolean) {
        if (destroyed) {
            return
        }
        trace()
        destroyed = true

        // A manual stop is reported to the camera as EXECUTED_CANCEL, otherwise as NONE.
        val additionalInformation: EnumAdditionalInformation = when (bManualStopFromAnywhere) {
            false -> EnumAdditionalInformation.NONE
            true -> EnumAdditionalInformation.EXECUTED_CANCEL
        }

        val capturedContentsSelectType = contentsSelectType

        trace()
        // Transfer mode is switched off only while browsing is possible; contents are cleared
        // either way.
        if (objectBrowser.isBrowsable.get()) {
            objectBrowser.addListener(this)
            SetContentsTransferMode(capturedContentsSelectType, EnumContentsTransferMode.OFF, additionalInformation, objectBrowser.transferModeCallback, objectBrowser).run()
        }
        clearContents()
    }

    public fun initialize(selectType: EnumContentsSelectType, listener: MtpObjectBrowser.IListener) {
        trace()

        destroyed = false
        contentsSelectType = selectType

        objectBrowser.addListener(this)
        trace()
        objectBrowser.camera.ptpIpClient?.addListener(objectBrowser)
        objectBrowser.camera.ptpIpClient?.addStoreChangedListener(objectBrowser)
        objectBrowser.contentSelectType = selectType

        val task = SetContentsTransferMode(selectType, EnumContentsTransferMode.ON, EnumAdditionalInformation.NONE, objectBrowser.transferModeCallback, objectBrowser)
        objectBrowser.addListener(listener)

        // until MTP is initialized the task is kept and started later
        var doItNow = false
        // Under the browser's lock, the task runs at once if MTP is ready. Otherwise it is stored,
        // unless a pending task already exists; in that case the earlier task is kept and this one
        // is dropped.
        synchronized(objectBrowser) {
            if (objectBrowser.isMtpInitialized) {
                doItNow = true
            } else {
                if (objectBrowser.pendingStartBrowseTask == null) {
                    objectBrowser.pendingStartBrowseTask = task
                }
            }
        }

        if (doItNow) {
            // The task is started only after the lock is released.
            task.run()
        }
    }

    override fun onBrowseAvailable() {}

    override fun onBrowseUnavailable(code: EnumObjectBrowserErrorCode) {
        trace()
        // After destroy the contents were already cleared, so nothing more is done.
        if (destroyed) {
            return
        }
        clearContents()
    }
}
