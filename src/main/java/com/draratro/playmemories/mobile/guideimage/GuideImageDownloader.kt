package com.draratro.playmemories.mobile.guideimage

import android.content.Context

import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Copies guide images, named by paths relative to the model list's URL (e.g.
 * "WiFiGuideImage/P1/WiFiGuideImg_N1.png"), into filesDir/GuideImage.
 */
class GuideImageDownloader(context: Context) {
    val guideImageDir: File = File(context.filesDir, "GuideImage")

    fun download(baseUrl: URL, files: List<String>, callback: GuideImageDownloadCallback?) {
        var result = EnumGuideImageDownloadResult.Success
        for ((index, path) in files.withIndex()) {
            val target = File(guideImageDir, path)
            // A path that leaves the guide-image folder is not written.
            if (!target.canonicalPath.startsWith(guideImageDir.canonicalPath + File.separator)) {
                result = EnumGuideImageDownloadResult.Failure
                continue
            }
            try {
                target.parentFile?.mkdirs()
                URL(baseUrl, path).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            } catch (e: IOException) {
                result = EnumGuideImageDownloadResult.Failure
            }
            callback?.onDownloadProgress(index + 1, files.size)
        }
        callback?.onDownloadComplete(result)
    }
}
