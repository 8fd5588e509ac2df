/*
 * A foreground service that hosts the location-info transfer controller and publishes its status.
 * Status strings go from the controller through updateStatus into a static field and a local
 * broadcast. The service's own receiver picks up that broadcast and refreshes the foreground
 * notification for the states it can display. A static instance reference, set in onCreate and
 * cleared in onDestroy, backs isRunning, and getCurrentStateIntent rebuilds the last status
 * broadcast for listeners that register late.
 */
package com.draratro.playmemories.mobile.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;

public class LocationInfoTransferService extends Service
{
    /**
     * Holds the last published status; it is static so getCurrentStateIntent can replay it without
     * an instance.
     */
    private static String sCurrentStatus;
    private LocationInfoTransferController mController;

    /**
     * Besides reporting whether an instance exists, each call asks the live controller to scan if
     * settings allow, so polling this method has a side effect.
     */
    public static synchronized boolean isRunning()
    {
        AdbLog.trace();
        if (sService != null) {
            sService.mController.startScanIfPossible();
        }
        boolean isRunning = sService != null;
        return isRunning;
    }

    /**
     * Because this goes through isRunning, it also triggers a scan attempt; when no service
     * exists, it raises an assertion and returns null.
     */
    public static Intent getCurrentStateIntent()
    {
        Intent intent = null;
        if (!isRunning()) {
            AdbAssert.shouldNeverReachHere();
            intent = null;
        }
        else {
            intent = new Intent("action_location_info_service_changed");
            intent.putExtra("extra", sCurrentStatus);
        }
        return intent;
    }

    protected final synchronized void updateStatus(String name)
    {
        // Once the status is extra_pairng_again it sticks, and only extra_service_stopped can
        // replace it. For example, a later extra_searching from the controller is dropped and
        // nothing is broadcast, so the re-pair prompt stays visible.
        if (!"extra_pairng_again".equals(sCurrentStatus) || "extra_service_stopped".equals(name)) {
            sCurrentStatus = name;
            broadcastNewStatus();
        }
    }

    private synchronized void broadcastNewStatus()
    {
        Intent intent = new Intent("action_location_info_service_changed");
        intent.putExtra("extra", sCurrentStatus);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }



    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // Only the service's own status action is handled, and the switch acts only on the
            // listed display states; extra_service_started and extra_service_stopped leave the
            // notification as it is.
            if (intent == null || TextUtils.isEmpty(intent.getAction()) || !"action_location_info_service_changed".equals(intent.getAction())) {
                return;
            }
            switch (intent.getStringExtra("extra")) {
                case "extra_searching":
                case "extra_sending_location_info":
                case "extra_location_not_available":
                case "extra_bluetooth_not_available":
                case "extra_location_and_bluetooth_not_available":
                case "extra_pairng_again":
                    NotificationUtil.updateLocationInfoTransferNotification(intent);
            }
        }
    };
    private static LocationInfoTransferService sService;

    @Override
    public IBinder onBind(Intent intent)
    {
        AdbLog.trace(new Object []{intent});
        return null;
    }

    @Override
    public void onCreate()
    {
        AdbLog.trace();
        super.onCreate();

        // Show status bar notification.
        AdbLog.trace();
        startForeground(EnumNotification.LocationInfoTransfer.getID(), NotificationUtil.showNotification(EnumNotification.LocationInfoTransfer));

        // Register broadcast receiver for broadcasting state.
        IntentFilter intentFilter = new IntentFilter("action_location_info_service_changed");
        // The receiver is registered before the controller is created, because the controller's
        // constructor already publishes extra_service_started and may publish a disabled-settings
        // status.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);

        sService = this;
        // The constructor at once reads the Bluetooth and location settings, may start a scan, and
        // registers its own system receiver on this service.
        mController = new LocationInfoTransferController(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        AdbLog.trace(new Object []{intent, Integer.valueOf(flags), Integer.valueOf(startId)});
        // The value 1 is START_STICKY, so the system recreates the service after killing it.
        return 1;
    }

    @Override
    public void onDestroy()
    {
        AdbLog.trace();
        super.onDestroy();

        // Controller teardown stops scanning and commands and publishes extra_service_stopped,
        // which updateStatus always accepts, before the receiver and notification are removed.
        mController.destroy();

        AdbLog.trace();
        stopForeground(true);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        NotificationUtil.cancelNotification(EnumNotification.LocationInfoTransfer);

        // With the reference cleared, isRunning reports false and getCurrentStateIntent returns
        // null.
        sService = null;
    }
}
