/*
 * Renames a downloaded file, where source and destination arrive as File objects through
 * constructor parameters typed Any?. For paths that MediaCollectionUtils treats as
 * media-collection entries, the method updates the MediaStore row's relative path and display
 * name. Other paths use File.renameTo with an assertion on the result.
 */
package com.draratro.playmemories.mobile.common.content.download.renamefile

import android.content.ContentValues
import android.provider.MediaStore

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.utility.FileUtil
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils

import java.io.File

class FileRenamerUsingFilePath(private val mActivity: Any?, private val mDialogManager: Any?) {
    fun rename() {
        // Both casts throw ClassCastException unless the arguments are File instances.
        val src = mActivity as File
        val dst = mDialogManager as File
        if (MediaCollectionUtils.isMediaCollection(App.getInstance(), src.absolutePath)) {
            val context = App.getInstance()
            val srcPath = src.absolutePath
            val dstPath = dst.absolutePath
            val oldUri = MediaCollectionUtils.getUri(context, srcPath, true)
            // A source with no MediaStore entry is left unchanged, and nothing is logged.
            if (oldUri == null) {
                return
            }
            // If the destination entry already exists, the rename stops after the assertion and
            // the source is left untouched.
            if (MediaCollectionUtils.exists(context, dstPath)) {
                shouldNeverReachHere()
                return
            }
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.RELATIVE_PATH, FileUtil.getRelativePathFromFilePath(context, dstPath))
                put(MediaStore.Images.Media.DISPLAY_NAME, FileUtil.getFileName(dstPath))
            }
            try {
                val rows = MediaCollectionUtils.update(context, oldUri, values)
                "$srcPath, $dstPath, $rows".trace()
            } catch (e: IllegalArgumentException) {
                // A rejected update is logged as a warning instead of being propagated.
                e.toString().warning()
            }
        }
        else {
            AdbAssert.isTrue(src.renameTo(dst))
        }
    }
}
