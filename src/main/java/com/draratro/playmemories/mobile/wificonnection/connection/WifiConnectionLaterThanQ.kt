/*
 * Connects to a camera's Wi-Fi on Android Q and later by building a WPA2 network specifier and
 * requesting that network from ConnectivityManager. connect checks the Wi-Fi state, SSID and
 * password, sets the status to Connecting and registers mNetworkCallback through requestNetwork.
 * The callback's onAvailable, onUnavailable and onLost then move the status to Connected or into
 * disconnect. connect, disconnect and the callbacks share wifiState and mConnectionInfo;
 * disconnect unregisters the callback and resets mConnectionInfo to emptyInfo.
 */
package com.draratro.playmemories.mobile.wificonnection.connection

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import com.draratro.playmemories.mobile.wificonnection.connection.WifiSettings
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo
import com.draratro.playmemories.mobile.wificonnection.EnumCameraConnectionStatus
import com.draratro.playmemories.mobile.wificonnection.EnumErrorReason
import com.draratro.playmemories.mobile.wificonnection.ICameraConnectionCallback
import com.draratro.playmemories.mobile.wificonnection.WifiUtil
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog

class WifiConnectionLaterThanQ(application: App, callback: ICameraConnectionCallback) :
    AbstractWifiConnection(callback) {
    /**
     * One callback object serves every request, so it must be unregistered before it is passed to
     * requestNetwork again.
     */
    val mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            AdbWifiLog.trace("onAvailable is called ssid=${mConnectionInfo.ssid}")
            super.onAvailable(network)
            val status = wifiState
            // Only Connecting is promoted to Connected, so a network that appears after a
            // disconnect leaves the status unchanged.
            if (status == EnumCameraConnectionStatus.Connecting) {
                changeStatus(
                    EnumCameraConnectionStatus.Connected,
                    EnumErrorReason.OK
                )
            }
        }

        override fun onUnavailable() {
            AdbWifiLog.trace("onUnavailable is called ssid=${mConnectionInfo.ssid}")
            super.onUnavailable()
            // Every onUnavailable is reported as TimeoutError, whatever made the request fail.
            disconnect(EnumErrorReason.TimeoutError)
        }

        override fun onLost(network: Network) {
            AdbWifiLog.trace("onLost is called ssid=${mConnectionInfo.ssid}")
            super.onLost(network)
            AdbWifiLog.trace(wifiState)
            val status = wifiState
            if (status == EnumCameraConnectionStatus.Connecting ||
                status == EnumCameraConnectionStatus.Connected ||
                status == EnumCameraConnectionStatus.Disconnecting
            ) {
                // A null reason becomes OK inside disconnect; only a loss during Disconnecting is
                // reported as UserCancel.
                var errorReason: EnumErrorReason? = null
                if (wifiState == EnumCameraConnectionStatus.Disconnecting) {
                    AdbWifiLog.debug("user cancel")
                    errorReason = EnumErrorReason.UserCancel
                }
                // disconnect unregisters the callback itself, so the return skips the second
                // unregister below.
                disconnect(errorReason)
                return
            }
            mConnectivityManager.unregisterNetworkCallback(this)
        }

    }
    val mConnectivityManager: ConnectivityManager

    init {
        application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        mConnectivityManager =
            application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @TargetApi(Build.VERSION_CODES.Q)
    override fun connect(connectionInfo: ConnectionInfo, timeout: Int) {
        val password = connectionInfo.password
        val ssid = connectionInfo.ssid
        val wifiEnabled: Boolean =
            if (WifiSettings.mIsDestroyed) {
                AdbWifiLog.debug("This is destroyed")
                false
            } else {
                WifiSettings.mWifiManager.isWifiEnabled
            }
        if (!wifiEnabled) {
            AdbWifiLog.error("Wi-Fi is OFF")
            changeStatus(
                EnumCameraConnectionStatus.Disconnected,
                EnumErrorReason.WifiOffError
            )
            return
        }
        if (ssid.isEmpty()) {
            AdbWifiLog.error("SSID is empty")
            changeStatus(
                EnumCameraConnectionStatus.Disconnected,
                EnumErrorReason.SsidNotSetError
            )
            return
        }
        // A request equal to the current mConnectionInfo is ignored, so repeated calls do not
        // register the callback again.
        if (connectionInfo == mConnectionInfo) {
            AdbWifiLog.debug("$ssid is already connecting")
            return
        }
        // In these states the callback is still registered from the earlier request and must be
        // released before it is reused below.
        if (wifiState == EnumCameraConnectionStatus.Connecting ||
            wifiState == EnumCameraConnectionStatus.Connected ||
            wifiState == EnumCameraConnectionStatus.Disconnecting
        ) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback)
        }
        // The status becomes Connecting and the new info is stored before the password check, so a
        // blank password goes Connecting → Disconnected while mConnectionInfo keeps the new info.
        changeStatus(EnumCameraConnectionStatus.Connecting, EnumErrorReason.OK)
        mConnectionInfo = connectionInfo
        // A password made only of whitespace counts as not set
        var isPasswordSet = false
        for (i in password.indices) {
            if (!Character.isWhitespace(password[i]) && !Character.isSpaceChar(password[i])) {
                isPasswordSet = true
                break
            }
        }
        if (!isPasswordSet) {
            AdbWifiLog.error("Password for $ssid is blank")
            changeStatus(
                EnumCameraConnectionStatus.Disconnected,
                EnumErrorReason.PasswordNotSetError
            )
            return
        }
        AdbWifiLog.trace(ssid)
        val builder: WifiNetworkSpecifier.Builder = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(password)
        val bssid = connectionInfo.bssid
        // The access point is pinned by BSSID only when one is given and WifiUtil accepts it;
        // otherwise any access point with the SSID can match.
        if (bssid != null && WifiUtil.isValidBssid(bssid)) {
            builder.setBssid(MacAddress.fromString(bssid))
        }
        val specifier = builder.build()
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(specifier)
            .build()
        // The timeout is in milliseconds; zero or less requests the network with no time limit, so
        // no timer triggers onUnavailable.
        if (timeout > 0) {
            mConnectivityManager.requestNetwork(networkRequest, mNetworkCallback, timeout)
        } else {
            mConnectivityManager.requestNetwork(networkRequest, mNetworkCallback)
        }

        // If the device is already on this SSID, Connected is reported at once instead of waiting
        // for onAvailable.
        if (WifiUtil.isConnected(ssid)) {
            changeStatus(
                EnumCameraConnectionStatus.Connected,
                EnumErrorReason.OK
            )
        }
    }

    override fun disconnect(errorReason: EnumErrorReason?) {
        AdbWifiLog.trace("reason=$errorReason, wifiState=$wifiState")
        // Active states pass through Disconnecting to Disconnected with the same reason; any other
        // state goes straight to Disconnected.
        when (wifiState) {
            EnumCameraConnectionStatus.Connecting, EnumCameraConnectionStatus.Connected,
            EnumCameraConnectionStatus.Disconnecting -> {
                val reason = errorReason ?: EnumErrorReason.OK
                changeStatus(
                    EnumCameraConnectionStatus.Disconnecting,
                    reason
                )
                mConnectivityManager.unregisterNetworkCallback(mNetworkCallback)
                // Clearing the info lets a later connect with the same info pass the duplicate
                // check in connect.
                mConnectionInfo = ConnectionInfo.emptyInfo
                changeStatus(
                    EnumCameraConnectionStatus.Disconnected,
                    reason
                )
            }
            else ->
                changeStatus(
                    EnumCameraConnectionStatus.Disconnected,
                    errorReason ?: EnumErrorReason.OK
                )
        }
    }

    override fun waitForDisconnection() {
        AdbWifiLog.trace("wifiState=$wifiState")
        // Only marks the status as Disconnecting; when the network is later lost, onLost sees this
        // state and calls disconnect with UserCancel.
        if (wifiState == EnumCameraConnectionStatus.Connected &&
            mConnectionInfo.ssid.isNotEmpty()
        ) {
            changeStatus(
                EnumCameraConnectionStatus.Disconnecting,
                EnumErrorReason.OK
            )
        } else {
            disconnect(null)
        }
    }
}
