package com.draratro.playmemories.mobile.common.content.download.renamefile

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.saf.DocumentFileCache

import java.io.File

/**
 * Renames a file of a saving destination chosen through the storage access framework: its document, found
 * by name as ContentFileDeleterUsingUri finds it, takes the destination file's name.
 */
class FileRenamerUsingUri(private val srcFile: File, private val dstFile: File) {
    fun rename() {
        val document = DocumentFileCache.get(srcFile.name)
        if (document == null || !document.exists()) {
            AdbAssert.shouldNeverReachHere()
            return
        }
        AdbAssert.isTrue(document.renameTo(dstFile.name))
    }
}
