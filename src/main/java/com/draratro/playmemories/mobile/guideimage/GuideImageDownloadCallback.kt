/*
 * Reports guide image download progress as file counts, then the final result.
 */
package com.draratro.playmemories.mobile.guideimage

interface GuideImageDownloadCallback {
    fun onDownloadComplete(result: EnumGuideImageDownloadResult?)
    fun onDownloadProgress(downloadedFileCount: Int, allFileCount: Int)
}
