/*
 * Declares a listener with onConnected and onDisconnected notifications, both taking no arguments.
 */
package com.draratro.playmemories.mobile.wificonnection

interface INetworkCallback {
    fun onConnected()

    fun onDisconnected()
}
