/*
 * Delivers a bitmap request's outcome on the thread that runs it: a non-null drawable goes to
 * onBitmapImageAcquired and null goes to onBitmapImageAcquisitionFailed, each with the item's
 * handle.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable

class MtpItemBitmapRunnable(private val drawable: RecyclingBitmapDrawable?, private val callback: IGetMtpBitmapImageCallback, private val item: MtpItem) : Runnable {
    override fun run() {
        val objectHandle = item.objectHandle
        if (drawable != null) {
            callback.onBitmapImageAcquired(objectHandle, drawable)
        } else {
            callback.onBitmapImageAcquisitionFailed(objectHandle)
        }
    }
}
