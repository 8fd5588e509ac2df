/*
 * Declares the listener ConnectionObserver notifies about connects, disconnects and scan results.
 */
package com.draratro.playmemories.mobile.wificonnection

interface IConnectionObserverCallback {
    fun onConnected()

    fun onDisconnected()

    fun onScanResultsAvailable(list: List<String?>?)
}
