/*
 * Holds the SSID, password and optional BSSID used to join a Wi-Fi network. Two instances are
 * equal when all three values match.
 */
package com.draratro.playmemories.mobile.wificonnection

/**
 * Wi-Fi connection information.
 */
class ConnectionInfo(@JvmField val ssid: String, val password: String, val bssid: String?) {

    /**
     * Leaves bssid null, so equals() matches this only against another instance with a null bssid.
     */
    constructor(ssid: String, password: String) : this(ssid, password, null)

    /** Java callers read the SSID both as the field and through this getter. */
    fun getSsid(): String = ssid

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ConnectionInfo) {
            if (ssid == other.ssid && password == other.password && bssid == other.bssid) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Only the three fields that equals() compares, plus a constant, feed the hash, so equal
        // objects hash alike.
        val m = (ssid.hashCode() * 31 + password.hashCode()) * 31
        val i = (m + (bssid?.hashCode() ?: 0)) * 31
        return false.hashCode() + i
    }

    override fun toString(): String {
        // Masks the password so the object can be logged.
        return "ConnectionInfo(ssid=$ssid, password=***, bssid=$bssid, isSavedCredential=false)"
    }

    companion object {
        @JvmField
        val emptyInfo = ConnectionInfo("", "")
    }
}
