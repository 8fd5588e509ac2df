/*
 * Receives either a bitmap drawable, which may be null, or a failure for an object handle.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable

interface IGetMtpBitmapImageCallback {
    fun onBitmapImageAcquired(objectHandle: Int, drawable: RecyclingBitmapDrawable?)
    fun onBitmapImageAcquisitionFailed(objectHandle: Int)
}
