/*
 * Run on CameraConnection's thread pool by close(); disconnects the current connection, passing
 * null.
 */
package com.draratro.playmemories.mobile.wificonnection

class CameraConnectionDisconnectRunnable : Runnable {
    override fun run() {
        CameraConnection.mCurrentConnection.disconnect(null)
    }
}
