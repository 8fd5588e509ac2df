package com.draratro.playmemories.mobile.wificonnection.connection

import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo
import com.draratro.playmemories.mobile.wificonnection.EnumCameraConnectionStatus
import com.draratro.playmemories.mobile.wificonnection.EnumErrorReason
import com.draratro.playmemories.mobile.wificonnection.ICameraConnectionCallback
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog

/**
 * One way of joining the camera's Wi-Fi. It keeps the network being joined and the connection
 * status, and reports each status change to the callback.
 */
abstract class AbstractWifiConnection(private val mCallback: ICameraConnectionCallback) {
    var mConnectionInfo: ConnectionInfo = ConnectionInfo.emptyInfo
    var wifiState: EnumCameraConnectionStatus = EnumCameraConnectionStatus.Disconnected

    abstract fun connect(connectionInfo: ConnectionInfo, timeout: Int)

    abstract fun disconnect(errorReason: EnumErrorReason?)

    abstract fun waitForDisconnection()

    fun changeStatus(status: EnumCameraConnectionStatus, reason: EnumErrorReason) {
        AdbWifiLog.trace("$wifiState -> $status ($reason)")
        wifiState = status
        mCallback.onStatusChanged(status, reason)
    }

    /** A connection still under way when the timeout fires is given up as a timeout. */
    fun onTimeout() {
        if (wifiState == EnumCameraConnectionStatus.Connecting) {
            disconnect(EnumErrorReason.TimeoutError)
        }
    }

    open fun destroy() {
    }
}
