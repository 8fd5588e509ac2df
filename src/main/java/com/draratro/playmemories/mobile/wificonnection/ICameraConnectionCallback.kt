/*
 * Declares a listener for camera connection status changes that come with an error reason.
 */
package com.draratro.playmemories.mobile.wificonnection

interface ICameraConnectionCallback {
    fun onStatusChanged(enumCameraConnectionStatus: EnumCameraConnectionStatus, enumErrorReason: EnumErrorReason)
}
