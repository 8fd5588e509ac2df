/*
 * Tracks the device's networks through one ConnectivityManager callback and opens URL connections
 * bound to a chosen Wi-Fi network. initialize must run first, since it sets the lateinit
 * ConnectivityManager and registers the callback. destroy unregisters the callback and clears
 * every listener list, and the connection methods then return early until initialize runs again.
 * The callback keeps mAvailableNetworkList current and notifies mCallbacks, then rechecks internet
 * reachability for mInternetCallbacks. initializeForOpenConnection selects mWifiNetwork, which
 * openConnection then uses for P2P requests.
 */
package com.draratro.playmemories.mobile.wificonnection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiAssert
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import java.net.URL
import java.net.URLConnection

object NetworkUtil {
/**
 * Set only by initialize; reading it before then throws UninitializedPropertyAccessException.
 */
lateinit var mConnectivityManager: ConnectivityManager
@JvmField var mIsDestroyed = false
@JvmField var mIsInternetConnected = false
/**
 * Lets destroy unregister the callback only when it is currently registered.
 */
private var mIsNetworkCallbackRegistered = false
/**
 * Interface name used to pick one network when several Wi-Fi networks exist.
 */
@JvmField var mNetworkInterface = "wlan0"
@JvmField var mWifiNetwork: Network? = null
@JvmField val mCallbacks = mutableListOf<INetworkCallback>()
private val mInternetCallbacks = mutableListOf<IInternetCallback>()
/**
 * Networks reported available and not yet lost; a network already in the list is not added twice.
 */
private val mAvailableNetworkList = mutableListOf<Network>()

private val mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        if (!mAvailableNetworkList.contains(network)) {
            mAvailableNetworkList.add(network)
        }
        // onConnected fires on every onAvailable call, even when the network was already listed.
        for (callback in mCallbacks) {
            when(callback) {
                is INetworkCallback -> {
                    callback.onConnected()
                }
            }
        }
        checkInternetConnection()
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        checkInternetConnection()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        if (mAvailableNetworkList.contains(network)) {
            mAvailableNetworkList.remove(network)
        }
        // onDisconnected is sent only when the last tracked network is lost, so losing Wi-Fi while
        // another network remains sends nothing.
        if (mAvailableNetworkList.isEmpty()) {
            for (callback in mCallbacks) {
                when(callback) {
                    is INetworkCallback -> {
                        callback.onDisconnected()
                    }
                }
            }
        }
        checkInternetConnection()
    }

    override fun onUnavailable() {
        super.onUnavailable()
        mAvailableNetworkList.clear()
        for (callback in mCallbacks) {
            when(callback) {
                is INetworkCallback -> {
                    callback.onDisconnected()
                }
            }
        }
        checkInternetConnection()
    }
}

/**
 * A network counts as having internet only with both INTERNET and VALIDATED, so a Wi-Fi network
 * with INTERNET but no validation gives false.
 */
private fun checkInternetConnection() {
    var isInternetConnected = false
    for (network in mAvailableNetworkList) {
        val networkCapabilities = mConnectivityManager.getNetworkCapabilities(network)
        val hasInternet = (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false)
        val hasValidated = (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false)
        if (hasInternet && hasValidated) {
            isInternetConnected = true
            break
        }
    }
    // Listeners are told only when the result changes, so repeated callbacks with the same result
    // stay silent.
    if (mIsInternetConnected != isInternetConnected) {
        if (isInternetConnected) {
            for (callback in mInternetCallbacks) {
                callback.onConnected()
            }
        } else {
            for (callback in mInternetCallbacks) {
                callback.onDisconnected()
            }
        }
        mIsInternetConnected = isInternetConnected
    }
}

@JvmStatic fun destroy() {
    // Set first so openConnection and initializeForOpenConnection stop at once.
    mIsDestroyed = true
    if (mIsNetworkCallbackRegistered) {
        mConnectivityManager.unregisterNetworkCallback(mNetworkCallback)
        mIsNetworkCallbackRegistered = false
    }
    mAvailableNetworkList.clear()
    mCallbacks.clear()
    mInternetCallbacks.clear()
}

@JvmStatic fun initialize(application: App) {
    mIsDestroyed = false
    // Reset so the first check after registering reports a connection to listeners.
    mIsInternetConnected = false
    mConnectivityManager = application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkRequest = NetworkRequest.Builder().build()
    mConnectivityManager.registerNetworkCallback(networkRequest, mNetworkCallback)
    mIsNetworkCallbackRegistered = true
}

@JvmStatic fun initializeForOpenConnection() {
    if (mIsDestroyed) {
        AdbWifiLog.debug("This is destroyed")
        return
    }

    // Cleared first so that a search finding nothing leaves openConnection on the default network.
    mWifiNetwork = null

    // Wi-Fi OFF の Samsung 端末では Network を探しません。
    if (!ConnectionObserver.isWifiOn() && (Build.MANUFACTURER?.let { "samsung".contains(it) } == true)) {
        return
    }

    val allNetwork = mConnectivityManager.allNetworks
    if (AdbWifiAssert.isNotNull(allNetwork, "allNetwork")) {
        val networkList = mutableListOf<Network>()
        for (network in allNetwork) {
            val networkCapabilities = mConnectivityManager.getNetworkCapabilities(network)
            val linkProperties = mConnectivityManager.getLinkProperties(network)
            AdbWifiLog.debug("$network, $networkCapabilities, $linkProperties")
            networkCapabilities?.let {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkList.add(network)
                }
            }
        }//for (network in allNetwork)
        // With exactly one Wi-Fi network, it is used whatever its interface name. With two or
        // more, only the one named mNetworkInterface is taken, and if none matches, mWifiNetwork
        // stays null.
        if (networkList.size == 1) {
            mWifiNetwork = networkList[0]
            return
        } else if (networkList.size > 1) {
            for (network in networkList) {
                val linkProperties = mConnectivityManager.getLinkProperties(network)
                if (linkProperties != null && mNetworkInterface == linkProperties.interfaceName) {
                    AdbWifiLog.debug("Found $mNetworkInterface: $network, $linkProperties")
                    mWifiNetwork = network
                    return
                }
            }//for (network in networkList)
        }
    }
}

@JvmStatic fun isWifiAvailable(): Boolean {
    var isAvailable = false
    // Only networks tracked by the callback are checked, and any network whose capabilities are
    // null is skipped.
    for (network in mAvailableNetworkList) {
        val networkCapabilities = mConnectivityManager.getNetworkCapabilities(network)
        if (networkCapabilities != null
            && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            isAvailable = true
            break
        }
    }
    return isAvailable
}

@JvmStatic fun openConnection(type: EnumNetwork, url: URL): URLConnection? {
    AdbWifiLog.trace(type, url, mWifiNetwork.toString())
    if (mIsDestroyed) {
        AdbWifiLog.debug("This is destroyed")
        return null
    }

    var connection = null as URLConnection?
    try {
        when (type) {
            EnumNetwork.P2P -> {
                connection = mWifiNetwork?.openConnection(url)
            }
            else -> {}
        }
        // Non-P2P types, and P2P when no Wi-Fi network was selected, fall back to the process
        // default network through URL.openConnection.
        if (connection == null) {
            connection = url.openConnection()
        }
    } catch (exception: Exception) {
        // Either call that can throw leaves connection null, so after the error is reported this
        // method returns null.
        AdbWifiAssert.shouldNeverReachHere(exception)
    }
    return connection
}
}
