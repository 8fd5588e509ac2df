package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode

/**
 * Receives the object handles of a folder for its ItemList: the handles become the list's, the
 * thumbnails are read from the last (newest) one back, and the count goes to the callback.
 */
class AllObjectsCountCallback(private val list: ItemList, private val callback: IGetMtpObjectsCallback) {

    fun onObjectHandlesGet(objectHandles: IntArray) {
        trace()
        synchronized(list) {
            list.allObjectHandles = objectHandles
            list.indexForThumbnail = objectHandles.size - 1
        }
        callback.onGetObjectsCountCompleted(objectHandles.size, EnumResponseCode.OK)
    }

    fun onFailed(responseCode: EnumResponseCode?) {
        trace()
        callback.onGetObjectsCountCompleted(0, responseCode ?: EnumResponseCode.GeneralError)
    }
}
