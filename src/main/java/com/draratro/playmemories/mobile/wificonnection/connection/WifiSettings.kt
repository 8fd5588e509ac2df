package com.draratro.playmemories.mobile.wificonnection.connection

import android.net.wifi.WifiManager
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog

object WifiSettings {
    @JvmField
    var mIsDestroyed: Boolean = true
    lateinit var mWifiManager: WifiManager

    @JvmStatic
    fun isTetheringEnabled(): Boolean {
        // mWifiManager must be assigned before mIsDestroyed is cleared, because reading an unset
        // lateinit throws.
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return false
        }
        // This lookup sits outside the try, so only failures from invoke are turned into false.
        val method = mWifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
        return try {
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
