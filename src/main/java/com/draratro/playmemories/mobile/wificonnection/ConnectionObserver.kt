/*
 * Tracks the device's Wi-Fi state for the rest of the app. initialize gets the Wi-Fi and
 * connectivity services and hands the WifiManager to WifiSettings. It then registers a broadcast
 * receiver for scan results, airplane mode and Wi-Fi state, plus a Wi-Fi-only network callback.
 * Broadcasts update cached flags and a de-duplicated list of scanned SSIDs, while network events
 * go out to every registered IConnectionObserverCallback as onConnected or onDisconnected; from
 * Android 12 the callback also maps each Network to its SSID. destroy unregisters all of this,
 * re-enables saved Wi-Fi configurations up to Pie, and then shuts down WifiSettings, WifiUtil,
 * NetworkUtil and CameraConnection.
 */
package com.draratro.playmemories.mobile.wificonnection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.draratro.playmemories.mobile.wificonnection.connection.WifiSettings
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.wifi.WifiLegacyUtil
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.StringsKt__AppendableKt

object ConnectionObserver {
    const val WLAN0 = "wlan0"
    lateinit var mApplication: App
    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot; a listener that adds or removes
     * itself during a callback does not disturb the loop it was called from.
     */
    private val mCallbacks: MutableList<IConnectionObserverCallback> = CopyOnWriteArrayList()
    lateinit var mConnectivityManager: ConnectivityManager
    private var mIsAirplaneModeEnabled = false
    private var mIsBroadcastReceiverRegistered = false
    /**
     * Starts true, so every method that checks it does nothing until initialize runs; destroy sets
     * it back to true.
     */
    private var mIsDestroyed = true
    private var mIsNetworkCallbackRegistered = false
    /**
     * Set once a scan broadcast has filled mScanResultSsidList, so listeners added later get that
     * list at once; destroy resets it.
     */
    private var mIsScanResultAvailable = false
    private var mIsWifiEnabled = false
    /**
     * Maps each Network to its unquoted SSID and is written only by the Android 12+ callback;
     * writes synchronize on the map itself.
     */
    val mNetwork2SsidMap: MutableMap<Network, String> = LinkedHashMap()
    private val mScanResultSsidList: MutableList<String> = ArrayList()
    lateinit var mWifiManager: WifiManager
    lateinit var mWifiRestoreAction: IWifiRestoreAction
    /**
     * Maps an SSID to the status destroy restores it to on Pie or earlier; destroy clears it after
     * a restore pass.
     */
    private val mWifiConfigurationMap: MutableMap<String, EnumWifiStatus> = LinkedHashMap()

    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive after destroy are dropped.
            if (ConnectionObserver.mIsDestroyed) {
                AdbWifiLog.debug("This is destroyed")
                return
            }
            when (intent?.action) {
                "android.net.wifi.SCAN_RESULTS" -> {
                    // Without fine location permission the broadcast is ignored, so the previous
                    // list and flag stay as they were.
                    if (ContextCompat.checkSelfPermission(
                            ConnectionObserver.mApplication,
                            "android.permission.ACCESS_FINE_LOCATION"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The list is rebuilt on each broadcast, and an SSID reported by several
                        // access points appears once, in first-seen order: results A, B, A give
                        // [A, B].
                        ConnectionObserver.mScanResultSsidList.clear()
                        for (result in ConnectionObserver.mWifiManager.scanResults) {
                            if (!ConnectionObserver.mScanResultSsidList.contains(result.SSID)) {
                                ConnectionObserver.mScanResultSsidList.add(result.SSID)
                            }
                        }
                        ConnectionObserver.mIsScanResultAvailable = true
                        for (callback in ConnectionObserver.mCallbacks) {
                            // Listeners get the live list object, so its contents change when the
                            // next scan broadcast arrives.
                            callback.onScanResultsAvailable(ConnectionObserver.mScanResultSsidList)
                        }
                    }
                }
                "android.intent.action.AIRPLANE_MODE" -> {
                    // Re-read from Settings rather than from the intent's extras.
                    ConnectionObserver.mIsAirplaneModeEnabled = ConnectionObserver.isAirplaneModeEnabled
                }
                "android.net.wifi.WIFI_STATE_CHANGED" -> {
                    // 3 is WIFI_STATE_ENABLED, 4 is WIFI_STATE_UNKNOWN
                    ConnectionObserver.mIsWifiEnabled = intent.getIntExtra("wifi_state", 4) == 3
                }
            }
        }
    }

    /**
     * Used below Android 12; it only passes connection changes on to listeners and keeps no SSIDs.
     */
    private val mNetworkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            AdbWifiLog.trace(network)
            for (callback in ConnectionObserver.mCallbacks) {
                callback.onConnected()
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            AdbWifiLog.trace(network)
            for (callback in ConnectionObserver.mCallbacks) {
                callback.onDisconnected()
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            AdbWifiLog.trace()
            for (callback in ConnectionObserver.mCallbacks) {
                callback.onDisconnected()
            }
        }
    }

    // From Android 12 on, the callback also keeps the SSID of each network, which needs location info.
    private val mNetworkCallback12: ConnectivityManager.NetworkCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                AdbWifiLog.trace(network)
                for (callback in ConnectionObserver.mCallbacks) {
                    callback.onConnected()
                }
            }

            /**
             * Can fire many times per network, and each call overwrites that network's SSID; with
             * no transport info or a null SSID, the map is left as it was.
             */
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                AdbWifiLog.trace(network, networkCapabilities)
                val transportInfo = networkCapabilities.transportInfo ?: return
                var ssid = (transportInfo as WifiInfo).ssid ?: return
                synchronized(ConnectionObserver.mNetwork2SsidMap) {
                    if (ssid.isEmpty()) {
                        AdbWifiLog.debug("ssid is empty")
                        ssid = ""
                    } else if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length - 1)
                    }
                    ConnectionObserver.mNetwork2SsidMap[network] = ssid
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                AdbWifiLog.trace(network)
                for (callback in ConnectionObserver.mCallbacks) {
                    callback.onDisconnected()
                }
                synchronized(ConnectionObserver.mNetwork2SsidMap) {
                    // Only the lost network's entry is removed; onUnavailable clears them all.
                    ConnectionObserver.mNetwork2SsidMap.remove(network)
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                AdbWifiLog.trace()
                for (callback in ConnectionObserver.mCallbacks) {
                    callback.onDisconnected()
                }
                synchronized(ConnectionObserver.mNetwork2SsidMap) {
                    ConnectionObserver.mNetwork2SsidMap.clear()
                }
            }
        }
    } else {
        // Below Android 12 both fields hold the same object, so either branch in destroy
        // unregisters the instance that initialize registered.
        mNetworkCallback
    }

    fun addConnectionObserverListener(callback: IConnectionObserverCallback) {
        if (ConnectionObserver.mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return
        }
        ConnectionObserver.mCallbacks.add(callback)
        // A listener added after a scan gets the last list immediately instead of waiting for the
        // next scan.
        if (ConnectionObserver.mIsScanResultAvailable) {
            callback.onScanResultsAvailable(ConnectionObserver.mScanResultSsidList)
        }
    }

    /**
     * Starts observing: Wi-Fi state, airplane mode and scan-result broadcasts, and the Wi-Fi
     * networks (with their SSIDs from Android 12). WifiSettings reads the same WifiManager.
     * Undone by destroy.
     */
    fun initialize(application: App) {
        ConnectionObserver.mApplication = application
        ConnectionObserver.mWifiManager = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        ConnectionObserver.mConnectivityManager = application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // WifiSettings shares this WifiManager; its destroyed flag is cleared here and set again
        // at the end of destroy.
        WifiSettings.mWifiManager = ConnectionObserver.mWifiManager
        WifiSettings.mIsDestroyed = false
        ConnectionObserver.mIsWifiEnabled = ConnectionObserver.mWifiManager.isWifiEnabled
        ConnectionObserver.mIsAirplaneModeEnabled = ConnectionObserver.isAirplaneModeEnabled
        ConnectionObserver.mIsDestroyed = false
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.SCAN_RESULTS")
        filter.addAction("android.intent.action.AIRPLANE_MODE")
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        application.registerReceiver(ConnectionObserver.mBroadcastReceiver, filter)
        ConnectionObserver.mIsBroadcastReceiverRegistered = true
        // Only Wi-Fi transport networks are reported, so changes on other transports never reach
        // listeners.
        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        // Below Android 12 this field holds the plain callback, so one call covers both cases.
        ConnectionObserver.mConnectivityManager.registerNetworkCallback(request, ConnectionObserver.mNetworkCallback12)
        ConnectionObserver.mIsNetworkCallbackRegistered = true
    }

    fun destroy() {
        ConnectionObserver.mIsDestroyed = true
        // After this, events reach no listener, and add or remove calls are ignored because
        // mIsDestroyed is already true.
        ConnectionObserver.mCallbacks.clear()
        if (ConnectionObserver.mIsBroadcastReceiverRegistered) {
            val context: Context = ConnectionObserver.mApplication
            context.unregisterReceiver(ConnectionObserver.mBroadcastReceiver)
            ConnectionObserver.mIsBroadcastReceiverRegistered = false
        }
        if (ConnectionObserver.mIsNetworkCallbackRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val connectivityManager = ConnectionObserver.mConnectivityManager
                connectivityManager.unregisterNetworkCallback(ConnectionObserver.mNetworkCallback12)
            } else {
                val connectivityManager2 = ConnectionObserver.mConnectivityManager
                connectivityManager2.unregisterNetworkCallback(ConnectionObserver.mNetworkCallback)
            }
            ConnectionObserver.mIsNetworkCallbackRegistered = false
        }
        // Clearing the cached scan data means a later initialize does not hand a stale list to new
        // listeners.
        if (ConnectionObserver.mIsScanResultAvailable) {
            ConnectionObserver.mScanResultSsidList.clear()
            ConnectionObserver.mIsScanResultAvailable = false
        }
        val ssidRestoreInfoMap: MutableMap<String, EnumWifiStatus> = ConnectionObserver.mWifiConfigurationMap
        // Restoring saved Wi-Fi configurations is only possible up to Pie
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val isWifiEnabled: Boolean
            // If WifiSettings is destroyed, Wi-Fi counts as off and nothing is restored.
            if (WifiSettings.mIsDestroyed) {
                AdbWifiLog.debug("This is destroyed")
                isWifiEnabled = false
            } else {
                isWifiEnabled = WifiSettings.mWifiManager.isWifiEnabled
            }
            if (!isWifiEnabled) {
                AdbWifiLog.error("wifi is disable")
            } else {
                // Entries whose SSID starts with BloggieLive or DIRECT, or whose status is
                // Disable, are skipped.
                for ((ssid, status) in ssidRestoreInfoMap) {
                    if (!ssid.startsWith("BloggieLive") && !ssid.startsWith("DIRECT") && status != EnumWifiStatus.Disable) {
                        val isCurrent: Boolean
                        // A Current entry is passed to WifiLegacyUtil on the UI thread and
                        // re-enabled with enableNetwork's second argument true, which disables the
                        // other networks.
                        if (status == EnumWifiStatus.Current) {
                            if (!TextUtils.isEmpty(ssid)) {
                                StringsKt__AppendableKt.`trace$1`()
                                ThreadUtil.runOnUiThread { WifiLegacyUtil.onRestoreCurrentNetwork(ssid) }
                            }
                            isCurrent = true
                        } else {
                            isCurrent = false
                        }
                        // An SSID with no saved configuration is skipped.
                        val configuration = WifiUtil.getLatestWifiConfigurationFromSsidPieOrEarlier(ssid) ?: continue
                        // A non-Current entry is touched only if its saved configuration is
                        // DISABLED; one whose configuration is already enabled is left alone.
                        if (status != EnumWifiStatus.Current && configuration.status != WifiConfiguration.Status.DISABLED) {
                            continue
                        }
                        // The network is re-enabled, its configuration written back, and then
                        // persisted, in that order.
                        ConnectionObserver.mWifiManager.enableNetwork(configuration.networkId, isCurrent)
                        ConnectionObserver.mWifiManager.updateNetwork(configuration)
                        ConnectionObserver.mWifiManager.saveConfiguration()
                    }
                }
                // The map is cleared only when Wi-Fi was on, and skipped entries go too; if Wi-Fi
                // was off, all entries remain for a later destroy.
                ssidRestoreInfoMap.clear()
            }
        } else {
            AdbWifiLog.error("later than Pie")
        }
        // This runs after the restore step because that step reads WifiSettings.mIsDestroyed and
        // WifiSettings.mWifiManager.
        WifiSettings.mIsDestroyed = true
        WifiUtil.mIsDestroyed = true
        NetworkUtil.destroy()
        CameraConnection.mIsDestroyed = true
        // CameraConnection's listener list is cleared under its own lock.
        synchronized(CameraConnection.mCallbacks) {
            CameraConnection.mCallbacks.clear()
        }
        CameraConnection.mCurrentConnection.destroy()
        ConnectionObserver.mNetwork2SsidMap.clear()
    }

    val isAirplaneModeEnabled: Boolean
        get() {
            if (ConnectionObserver.mIsDestroyed) {
                AdbWifiLog.debug("This is destroyed")
                return false
            }
            // Reads the global airplane_mode_on setting; a missing setting counts as 0, which
            // means off.
            return Settings.Global.getInt(
                ConnectionObserver.mApplication.getApplicationContext().getContentResolver(),
                "airplane_mode_on",
                0
            ) != 0
        }

    /**
     * Asks WifiManager directly instead of using the cached mIsWifiEnabled, and returns false
     * after destroy.
     */
    fun isWifiOn(): Boolean {
            if (ConnectionObserver.mIsDestroyed) {
                AdbWifiLog.debug("This is destroyed")
                return false
            }
            return ConnectionObserver.mWifiManager.isWifiEnabled
        }

    @JvmStatic
    fun removeConnectionObserverListener(callback: IConnectionObserverCallback) {
        if (ConnectionObserver.mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
        } else {
            ConnectionObserver.mCallbacks.remove(callback)
        }
    }
}
