/*
 * Takes per-URL results for the images requested through an AddOnImageDownloader and stores the
 * bytes on the matching AddOnInfoObject in its mImages map. Pending URLs are removed as they
 * finish, and once the map is empty the listener's downloaded add-on list is written to ClientDb.
 */
package com.draratro.playmemories.mobile.info.server

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.content.download.ContentDownloaderOnMemory
import com.draratro.playmemories.mobile.database.ClientDb
import kotlin.text.StringsKt__AppendableKt

class AddOnImageDownloaderCallback(private val downloader: AddOnImageDownloader)
    : ContentDownloaderOnMemory.IDownloadContentOnMemoryCallback {

    override fun downloadFailed(url: String?, error: ContentDownloaderOnMemory.EnumDownloadError?) {
        StringsKt__AppendableKt.anonymousTrace("AddOnImageDownloader.mCallback")
        downloader.mImages.remove(url)
        // The failed image is dropped so the batch can still finish.
        if (downloader.mImages.isEmpty()) downloader.mListener?.let {
            ClientDb.getInstance(App.mInstance).updateAddOnList(it.mDownloadedAddOnList)
        }
    }

    override fun downloadCompleted(url: String?, content: ByteArray?) {
        StringsKt__AppendableKt.anonymousTrace("AddOnImageDownloader.mCallback")
        // Null content skips both the removal and the empty check, so that URL stays pending.
        content?.let {
            downloader.mImages[url]?.let {
                // 画像のURL、ハッシュの名前から画像のタイプを判定する
                when (url) {
                    it.imageUrl -> it.imageBitmap = content
                    it.addOnImageUrl -> it.addOnImageBitmap = content
                }
                downloader.mImages.remove(url)
            }
            if (downloader.mImages.isEmpty()) downloader.mListener?.let {
                ClientDb.getInstance(App.mInstance).updateAddOnList(it.mDownloadedAddOnList)
            }
        }
    }

    override fun progressChanged(size: Long, totalSize: Long, url: String?) {
        StringsKt__AppendableKt.anonymousTrace("AddOnImageDownloader.mCallback")
    }
}
