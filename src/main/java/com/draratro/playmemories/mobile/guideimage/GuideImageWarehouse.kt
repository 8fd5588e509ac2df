/*
 * Holds the app-private folders for camera images, Wi-Fi guide images and pairing guide images,
 * all under "GuideImage" in the context's files directory. It also loads a single guide image as a
 * Drawable. Building these File objects does not create the folders on disk.
 */
package com.draratro.playmemories.mobile.guideimage

import android.content.Context
import android.graphics.drawable.Drawable

import java.io.File

class GuideImageWarehouse constructor(context: Context) {

    val context: Context
    val cameraImageDir: File
    val wifiGuideImageDir: File
    val pairingGuideImageDir: File


    init {
        this.context = context
        val guideImageDir: File = File(context.getFilesDir(), "GuideImage")
        cameraImageDir = File(guideImageDir, "CameraImage")
        pairingGuideImageDir = File(guideImageDir, "PairingGuideImage")
        wifiGuideImageDir = File(guideImageDir, "WiFiGuideImage")
    }

    companion object {
        @JvmStatic
        fun createGuideImageDrawable(
                dir: File, pattern: Int, ordinal: Int, fnamePrefix: String): Drawable? {
            // For example, pattern 2, ordinal 3 and prefix "img" look for "P2/img3.jpg" first and
            // then "P2/img3.png", and return null if neither exists.
            val PATH_PREFIX: String = "P"
            val imageDir: File = File(dir, PATH_PREFIX + pattern)
            val jpgImage: File = File(imageDir, fnamePrefix + ordinal + ".jpg")
            if (!jpgImage.exists()) {
                val pngImage: File = File(imageDir, fnamePrefix + ordinal + ".png")
                if (!pngImage.exists()) {
                    return null
                }
                return Drawable.createFromPath(pngImage.getAbsolutePath())
            } else {
                return Drawable.createFromPath(jpgImage.getAbsolutePath())
            }
        }
    }
}
