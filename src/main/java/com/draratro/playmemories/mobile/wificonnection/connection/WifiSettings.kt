/*
 * Answers Wi-Fi state queries through a WifiManager held in this shared object. Callers must
 * assign mWifiManager and clear mIsDestroyed before querying; until then both checks log and
 * return false. Tethering state is read by reflection on the manager's isWifiApEnabled method.
 */
package com.draratro.playmemories.mobile.wificonnection.connection

import android.net.wifi.WifiManager
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog

object WifiSettings {
    /**
     * Starts true, so queries return false until it is cleared; this also keeps the lateinit
     * manager from being read before it is assigned.
     */
    @JvmField
    var mIsDestroyed: Boolean = true
    lateinit var mWifiManager: WifiManager

    @JvmStatic
    fun isTetheringEnabled(): Boolean {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return false
        }
        // A missing or blocked method, like a failing invoke, is turned into false.
        return try {
            val method = mWifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
            method.invoke(mWifiManager) as Boolean
        } catch (e: Exception) {
            AdbWifiLog.error("isWifiApEnabled() invoke error: ${e.message}")
            false
        }
    }

    @JvmStatic
    fun isWifiEnabled(): Boolean = if (mIsDestroyed) {
        AdbWifiLog.debug("This is destroyed")
        false
    }else{
        mWifiManager.isWifiEnabled
    }

}
