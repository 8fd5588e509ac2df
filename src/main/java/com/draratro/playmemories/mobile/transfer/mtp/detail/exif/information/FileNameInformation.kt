/*
 * Always sets value to the file name that FileUtil derives from the item's file name and never
 * changes isAvailable, which keeps its last state.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.utility.FileUtil

internal class FileNameInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        value = FileUtil.getFileName(item.fileName)
    }
}
