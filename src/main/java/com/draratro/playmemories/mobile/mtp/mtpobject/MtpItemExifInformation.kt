/*
 * Builds a display summary of one MtpItem once, at construction: file size, width and height,
 * duration and creation date are copied from the item and its property list, while the other
 * fields keep their defaults unless assigned later.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import java.util.Date

class MtpItemExifInformation(item: MtpItem) {
    public val fileSize: Long
    public var resolution = ""
    public var shootingDate = Date()
    public var modelName = ""
    public var lensModelName = ""
    public var fNumber = 0.0
    public var focalLengthIn35mm = ""
    public var exposureCompensation = 0.0
    public var shutterSpeed = ""
    public var isoSeed = ""
    public val duration: Int
    public var rating = -1

    init {
        fileSize = item.fileSize
        // Width and height are joined with " x ", so 6000 and 4000 give "6000 x 4000".
        resolution = "${item.getIntValue(EnumObjectPropCode.WIDTH, item.objectPropList)} x ${item.getIntValue(EnumObjectPropCode.HEIGHT, item.objectPropList)}"
        duration = item.getIntValue(EnumObjectPropCode.DURATION, item.objectPropList)
        shootingDate = item.dateCreated
    }
}
