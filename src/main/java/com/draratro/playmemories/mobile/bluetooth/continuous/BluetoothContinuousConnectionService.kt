/*
 * Android service that keeps the continuous Bluetooth connection in the foreground, holding an
 * ongoing notification while it runs. On creation it posts the notification and then tells the
 * state manager in BluetoothContinuousConnectionCenter that the service exists, so that
 * stateManager must be set before the service starts. Start requests carrying the update action
 * rewrite the notification text.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.notification.EnumNotification
import com.draratro.playmemories.mobile.notification.NotificationUtil
import com.draratro.playmemories.mobile.common.log.AdbLog

internal class BluetoothContinuousConnectionService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        AdbLog.trace()

        // extendする場合のみ実装してください。
        return null
    }

    override fun onCreate() {
        AdbLog.trace()
        super.onCreate()

        startForeground(EnumNotification.BluetoothContinuousConnection.ID,
            NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.BluetoothContinuousConnection))

        BluetoothContinuousConnectionCenter.stateManager.onServiceCreate()
    }

    override fun onDestroy() {
        AdbLog.trace()
        super.onDestroy()

        // Passing true also removes the foreground notification; the explicit cancel that follows
        // targets the same notification again.
        stopForeground(true)
        NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.BluetoothContinuousConnection)
    }

    override fun onStartCommand(intent: Intent?, protocol: Int, serviceId: Int): Int {
        AdbLog.trace()

        if (intent != null) {
            when (intent.action) {
                UpdateNotificationIntent.INTENT_ACTION -> {
                    // The extra is passed through unchanged; when the intent lacks it, -1 is sent.
                    NotificationUtil.InstanceHolder.INSTANCE.updateNotification(
                        EnumNotification.BluetoothContinuousConnection,
                        R.string.STRID_notification_title_camera_search,
                        intent.getIntExtra(UpdateNotificationIntent.INTENT_EXTRA, -1)
                    )
                }
            }
        }

        // START_STICKY has the system recreate a killed service and call this method again with a
        // null intent, which the check above skips.
        return START_STICKY
    }

    internal object UpdateNotificationIntent {
        const val INTENT_ACTION = "BluetoothContinuousConnectionService.UpdateNotification.IntentAction"
        const val INTENT_EXTRA = "BluetoothContinuousConnectionService.UpdateNotification.IntentExtra"
    }
}
