/*
 * Base for detail rows: each subclass's update fills value from an MtpItem and sets isAvailable.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

abstract class AbstractExifInformation(@JvmField val key: String) {
    @JvmField var isAvailable = true
    var value = ""

    abstract fun update(item: MtpItem)
}
