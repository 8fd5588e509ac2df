/*
 * Handles thumbnail results for an MtpItem, and hands decoded thumbnails to the dialog of an
 * MtpCopyAction. Three constructors fill owner and callback in different combinations. Each
 * override casts them to the types its own path uses: the thumbnail-getter methods treat callback
 * as an IGetMtpBitmapImageCallback, while onBitmapImageAcquired treats it as an MtpCopyAction.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import android.graphics.Bitmap
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.IThumbnailGetterCallback
import com.draratro.playmemories.mobile.transfer.mtp.action.MtpCopyAction
import com.draratro.playmemories.mobile.transfer.webapi.detail.StreamingController
import com.draratro.playmemories.mobile.common.log.AdbLog

class MtpItemThumbnailCallback : IThumbnailGetterCallback, IGetMtpBitmapImageCallback {

    // MtpItem or StreamingController
    private val owner: Any

    // IGetMtpBitmapImageCallback or MtpCopyAction
    private var callback : Any? = null

    // For StreamingController
    constructor(controller: StreamingController) {
        AdbLog.trace()
        owner = controller
    }

    // For MtpItem
    constructor(item: MtpItem, callback: IGetMtpBitmapImageCallback) {
        owner = item
        this.callback = callback
    }

    // For MtpCopyAction
    constructor(action: MtpCopyAction, item: MtpItem) {
        callback = action
        owner = item
    }

    override fun onBitmapImageAcquired(objectHandle: Int, drawable: RecyclingBitmapDrawable?) {
        val item = owner as MtpItem
        AdbLog.trace()
        val action = callback as MtpCopyAction
        // Once the copy action is destroyed, the drawable is released for recycling instead of
        // being handed to the dialog.
        if (action.destroyed) {
            drawable?.enableRecycling()
        } else {
            // Passes the item's movie, proxy and shot-mark state along with the image so the
            // dialog can show them.
            action.dialog.setImage(drawable, item.isMovie, false, item.isProxy, item.hasShotMark)
        }
    }

    override fun onBitmapImageAcquisitionFailed(objectHandle: Int) {
        AdbLog.trace()
    }

    override fun onThumbnailAcquired(objectHandle: Int, data: ByteArray) {
        val listener = callback as IGetMtpBitmapImageCallback
        val item = owner as MtpItem
        val bitmap: Bitmap? = GUIUtil.decodeBitmap(data)
        // Undecodable bytes report failure on the UI thread, and nothing is cached.
        if (bitmap == null) {
            ThreadUtil.runOnUiThread(MtpItemBitmapRunnable(null, listener, item))
            return
        }
        // Stored under the handle's decimal string, the same key MtpItem.getThumbnail checks, so
        // later requests for this handle are served from the cache.
        val newDrawable = item.cache.getRecyclingBitmapDrawable(objectHandle.toString(), bitmap)
        ThreadUtil.runOnUiThread(MtpItemBitmapRunnable(newDrawable, listener, item))
    }

    override fun onThumbnailAcquisitionFailed(objectHandle: Int, code: EnumResponseCode) {
        val item = owner as MtpItem
        // Goes through notifyGetBitmapCompleted with null, which posts the failure callback to the
        // UI thread.
        item.notifyGetBitmapCompleted(null, callback as IGetMtpBitmapImageCallback)
    }
}
