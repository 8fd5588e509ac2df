package com.draratro.playmemories.mobile.wificonnection

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.wificonnection.connection.AbstractWifiConnection
import com.draratro.playmemories.mobile.wificonnection.connection.WifiConnectionLaterThanQ
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiAssert
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared by every caller. mCurrentConnection must be assigned before connect, a disconnect or a
 * timeout runs, or lateinit access throws.
 */
object CameraConnection {

    val mHandler: Handler = Handler(Looper.getMainLooper())
    val mCallbacks: MutableSet<ICameraConnectionCallback> = mutableSetOf()
    var mIsDestroyed: Boolean = false
    val mExecutorService: ExecutorService = Executors.newCachedThreadPool()
    lateinit var mCurrentConnection: AbstractWifiConnection
    /**
     * Runs on the main looper. Only a Connected or Disconnected status cancels it.
     */
    val mTimeoutRunnable = Runnable {
        AdbWifiLog.error("connection timeout")
        mCurrentConnection.onTimeout()
    }
    val mCallback: ICameraConnectionCallback = object : ICameraConnectionCallback {
        override fun onStatusChanged(
            status: EnumCameraConnectionStatus,
            reason: EnumErrorReason
        ) {
            // After destroy, statuses are dropped and no callback is notified.
            if (mIsDestroyed) {
                AdbWifiLog.debug("This is destroyed")
                return
            }
            // Once the connection is established or disconnected, the pending timeout is no longer needed.
            if (status == EnumCameraConnectionStatus.Connected ||
                status == EnumCameraConnectionStatus.Disconnected) {
                mHandler.removeCallbacks(mTimeoutRunnable)
            }
            // Dispatch holds the set's lock, so callbacks must not add to or remove from
            // mCallbacks while being notified.
            synchronized(mCallbacks) {
                for (callback in mCallbacks) {
                    callback.onStatusChanged(status, reason)
                }
            }
        }
    }

    /**
     * Trying to connect to the camera.
     * The result will reflect in callbacks.
     *
     * @param timeoutMillis Timeout passed to the connection. Above 0L it also
     * starts a timeout timer on versions below Android Q.
     * @param connectionInfo The wi-fi connection information.
     */
    fun connect(timeoutMillis: Long, connectionInfo: ConnectionInfo) {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return
        }
        AdbWifiLog.trace(connectionInfo, timeoutMillis)
        // connect returns at once; the connection starts on a pooled thread.
        mExecutorService.execute {
            // toInt keeps the low 32 bits, so 4294968296L becomes 1000.
            if (timeoutMillis !in Int.MIN_VALUE..Int.MAX_VALUE) {
                AdbWifiAssert.shouldNeverReachHere("timeoutMillis overflows an Int. The representation will be ${timeoutMillis.toInt()}")
            }
            mCurrentConnection.connect(connectionInfo, timeoutMillis.toInt())
        }
        // The timeout timer is only used below Android Q (API 29).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && timeoutMillis > 0L) {
            mHandler.postDelayed(mTimeoutRunnable, timeoutMillis)
        }
    }

    /** Ends the connection now. */
    fun close() {
        mExecutorService.execute(CameraConnectionDisconnectRunnable())
    }

    /** Leaves the network to drop the connection; its loss is then reported as the user's. */
    fun tearDown() {
        mExecutorService.execute(CameraConnectionWaitForDisconnectionRunnable())
    }

    init {
        // The network-request connection (Android 10 and later) is the one way of joining here.
        mCurrentConnection = WifiConnectionLaterThanQ(App.mInstance!!, mCallback)
    }
}
