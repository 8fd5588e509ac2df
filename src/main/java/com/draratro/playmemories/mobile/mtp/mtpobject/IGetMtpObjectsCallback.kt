/*
 * Receives the object count together with the response code returned for the request.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode

interface IGetMtpObjectsCallback {
    fun onGetObjectsCountCompleted(objectCount: Int, responseCode: EnumResponseCode)
}
