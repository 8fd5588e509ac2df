/*
 * Declares a listener with onConnected and onDisconnected notifications, both taking no arguments.
 */
package com.draratro.playmemories.mobile.wificonnection

interface IInternetCallback {
    fun onConnected()

    fun onDisconnected()
}
