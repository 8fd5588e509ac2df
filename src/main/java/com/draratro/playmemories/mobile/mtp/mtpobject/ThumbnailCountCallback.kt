/*
 * Continues getThumbnail once the folder's handles are counted: on OK it loads the thumbnail at
 * the list's current index, and any other response fails with code 0 without asking the camera.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode

class ThumbnailCountCallback(private val cache: RecyclingBitmapDrawableCache,
                             private val list: ItemList,
                             private val callback: IGetMtpBitmapImageCallback,
                             private val isCancelled: ()-> Boolean) : IGetMtpObjectsCallback {

    override fun onGetObjectsCountCompleted(count: Int, responseCode: EnumResponseCode) {
        trace()
        if (responseCode == EnumResponseCode.OK) {
            // currentThumbnail may return null, which loadThumbnail reports as a failure.
            list.loadThumbnail(list.currentThumbnail(), cache, isCancelled, callback)
        } else {
            callback.onBitmapImageAcquisitionFailed(0)
        }
    }
}
