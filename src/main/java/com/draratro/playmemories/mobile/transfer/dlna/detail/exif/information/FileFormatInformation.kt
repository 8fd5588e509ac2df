/*
 * An exif detail entry whose value is a file name taken from the item type's mString.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information

import com.draratro.playmemories.mobile.cds.`object`.ICdsItem
import com.draratro.playmemories.mobile.utility.FileUtil

class FileFormatInformation(name: String) : AbstractExifInformation(name) {
    override fun update(content: ICdsItem) {
        mValue = FileUtil.getFileName(content.getItemType().mString)
    }
}
