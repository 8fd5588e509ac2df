/*
 * Starts and stops the location info service for the older UI and turns the service's stop
 * broadcast into a callback. stopLocationInfoService sets stoppingLocationService only when the
 * stop request succeeds. The inner receiver reads that shared flag and runs its callback only for
 * a stopped broadcast that arrives while the flag is set, then clears it, so one stop request
 * yields at most one callback.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.LocationInfoTransferUtil
import com.draratro.playmemories.mobile.common.log.AdbLog

class OldUiBluetoothWrapper constructor(val context: Context) {
    internal var stoppingLocationService = false

    /*
     * 以下の条件を満たす場合にサービスを起動する
     * 1. Boolean LocationInfoTransferUtil#isSettingOn()
     * 2. Boolean LocationInfoTransferUtil#isCameraConfigured()
     */
    fun startLocationInfoServiceOnOldUi() {
        AdbLog.trace()
        if (LocationInfoTransferUtil.isSettingOn()) {
            if (LocationInfoTransferUtil.isCameraConfigured()) {
                LocationInfoTransferUtil.startService(context)
            }
        }
    }

    fun stopLocationInfoService(): Boolean {
        AdbLog.trace()
        val result = LocationInfoTransferUtil.stopService(context)
        if (result) {
            stoppingLocationService = true
            return true
        } else {
            stoppingLocationService = false
            return false
        }
    }

    /**
     * Declared inner so it can read and clear the enclosing wrapper's stoppingLocationService
     * flag.
     */
    inner class LocationInfoServiceBroadcastReceiver constructor(
        private val onStoppedReceiver: () -> Unit
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts with any other action are only logged, and an extra other than the
            // stopped value is ignored.
            if (intent.action.equals("action_location_info_service_changed")) {
                val extra = intent.getStringExtra("extra")
                AdbLog.debug()
                if (extra == "extra_service_stopped") {
                    if (stoppingLocationService) {
                        stoppingLocationService = false
                        onStoppedReceiver.invoke()
                    }
                }
            } else {
                AdbLog.debug()
            }
        }
    }
}
