/*
 * Reports a thumbnail request's outcome, either the bytes or a failure response code, each tagged
 * with the requested object handle.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode

interface IThumbnailGetterCallback {
    fun onThumbnailAcquired(objectHandle: Int, data: ByteArray)
    fun onThumbnailAcquisitionFailed(objectHandle: Int, reason: EnumResponseCode)
}
