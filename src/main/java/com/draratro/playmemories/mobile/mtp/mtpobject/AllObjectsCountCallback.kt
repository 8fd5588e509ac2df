package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset

/**
 * Receives the object handles of a folder for its ItemList: the handles become the list's (a new
 * handle an item whose properties load later), the thumbnails are read from the last (newest) one
 * back, and the count goes to the callback.
 */
class AllObjectsCountCallback(private val list: ItemList, private val callback: IGetMtpObjectsCallback) {

    fun onObjectHandlesGet(objectHandles: IntArray) {
        trace()
        synchronized(list) {
            list.allObjectHandles = objectHandles
            list.indexForThumbnail = objectHandles.size - 1
            for (handle in objectHandles) {
                list.items.getOrPut(handle) { MtpItem(handle, list.objectBrowser, ObjectPropListDataset(emptyArray())) }
            }
        }
        callback.onGetObjectsCountCompleted(objectHandles.size, EnumResponseCode.OK)
    }

    fun onFailed(responseCode: EnumResponseCode?) {
        trace()
        callback.onGetObjectsCountCompleted(0, responseCode ?: EnumResponseCode.GeneralError)
    }
}
