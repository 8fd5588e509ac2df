package com.draratro.playmemories.mobile.wificonnection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.draratro.playmemories.mobile.App

/**
 * What the phone's Wi-Fi is connected to now, read from WifiManager and ConnectivityManager.
 */
object WifiUtil {
    @JvmField
    var mIsDestroyed = false

    /** The SSID of the camera being joined; "" when none. */
    @JvmField
    var mConnectingCameraSsid = ""

    private val wifiManager: WifiManager
        get() = App.mInstance!!.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val connectionInfo: WifiInfo?
        get() = wifiManager.connectionInfo

    @JvmStatic
    fun setConnectingCameraSsid(ssid: String) {
        mConnectingCameraSsid = ssid
    }

    /** True while the active network is Wi-Fi. */
    @JvmStatic
    fun isWifiConnected(): Boolean {
        val connectivityManager = App.mInstance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** True while Wi-Fi is connected to the network named ssid (without quotes). */
    @JvmStatic
    fun isConnected(ssid: String?): Boolean {
        return !TextUtils.isEmpty(ssid) && isWifiConnected() && ssid == getCurrentlyConnectedSsid(true)
    }

    /**
     * The SSID of the connected network, null when there is none. Android reports it in quotes;
     * withoutQuotes removes them ("\"DIRECT-ab\"" gives "DIRECT-ab").
     */
    @JvmStatic
    fun getCurrentlyConnectedSsid(withoutQuotes: Boolean): String? {
        if (!isWifiConnected()) {
            return null
        }
        val ssid = getSsid()
        if (TextUtils.isEmpty(ssid) || ssid == WifiManager.UNKNOWN_SSID) {
            return null
        }
        return if (withoutQuotes) ssid!!.removeSurrounding("\"") else ssid
    }

    /** The default gateway of the Wi-Fi network as a dotted IPv4 address, null when unknown. */
    @JvmStatic
    fun getCurrentlyConnectedDefaultGateway(): String? {
        val gateway = wifiManager.dhcpInfo?.gateway ?: return null
        if (gateway == 0) {
            return null
        }
        // DhcpInfo holds the address in little-endian order.
        return "${gateway and 0xff}.${gateway shr 8 and 0xff}.${gateway shr 16 and 0xff}.${gateway shr 24 and 0xff}"
    }

    /** A BSSID that names an access point: not empty and not the all-zero or hidden one. */
    @JvmStatic
    fun isValidBssid(bssid: String?): Boolean {
        return !TextUtils.isEmpty(bssid) && bssid != "00:00:00:00:00:00" && bssid != "02:00:00:00:00:00"
    }

    @JvmStatic
    fun getSsid(): String? = connectionInfo?.ssid

    @JvmStatic
    fun getBssid(): String? = connectionInfo?.bssid

    @JvmStatic
    fun getMacAddress(): String = connectionInfo?.macAddress ?: ""

    @JvmStatic
    fun getRssi(): Int? = connectionInfo?.rssi

    @JvmStatic
    fun getlinkSpeed(): Int? = connectionInfo?.linkSpeed

    /** The saved configuration of ssid with the highest network id (the latest saved), or null. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getLatestWifiConfigurationFromSsidPieOrEarlier(ssid: String): WifiConfiguration? {
        return wifiManager.configuredNetworks?.filter { it.SSID == "\"" + ssid + "\"" }?.maxByOrNull { it.networkId }
    }
}
