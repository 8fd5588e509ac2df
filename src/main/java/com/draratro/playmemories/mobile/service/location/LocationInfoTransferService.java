/*
 * Runs location info transfer as a foreground service that holds the controller doing the scanning
 * and command work, and keeps the service's notification in step with the status. Each status
 * change goes through updateStatus, which stores it in a static field and sends it as a local
 * broadcast. The inner receiver, registered in onCreate, maps that status to title and text
 * resources and updates the notification. The controller is built only when the stored last top
 * screen is "WiFiActivity"; otherwise the service stops itself. The static sService is set in
 * onCreate and cleared in onDestroy, and isRunning reads it.
 */
package com.draratro.playmemories.mobile.service.location;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public class LocationInfoTransferService extends Service {
    /**
     * Static, so it is shared by every instance and outlives a single service. Once it holds
     * "extra_pairng_again" it stays that way until "extra_service_stopped" arrives.
     */
    public static String sCurrentStatus = null;
    /**
     * It is set in onCreate even on the path that calls stopSelf, so it can be non-null while
     * mController is null.
     */
    public static LocationInfoTransferService sService = null;
    /**
     * Stays null when onCreate chose to stop the service instead of building it.
     */
    public LocationInfoTransferController mController;
    /**
     * Registered through LocalBroadcastManager, so it gets only broadcasts sent inside this
     * process, such as the ones from updateStatus.
     */
    public final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "action_location_info_service_changed".equals(intent.getAction())) {
                // Only these statuses update the notification text
                switch (intent.getStringExtra("extra")) {
                    case "extra_bluetooth_not_available":
                    case "extra_searching_by_background_start":
                    case "extra_searching_without_location_or_bluetooth_permission":
                    case "extra_pairng_again":
                    case "extra_location_and_bluetooth_not_available":
                    case "extra_searching":
                    case "extra_sending_location_info":
                    case "extra_location_not_available":
                        break;
                    // Any other status returns here without touching the notification, including
                    // "extra_service_stopped" and "extra_service_started". So the mappings for
                    // those two statuses further down are never used.
                    default:
                        return;
                }
                // -1 means no resource was resolved.
                int textResId;
                int titleResId;
                // This repeats the outer action check, which has already passed, so each of the
                // eight accepted statuses gets its text from the switch below.
                if (TextUtils.isEmpty(intent.getAction()) || !"action_location_info_service_changed".equals(intent.getAction())) {
                    textResId = -1;
                } else {
                    // Example: "extra_searching" gets the searching text here and the plain
                    // feature title below. "extra_searching_by_background_start" gets the error
                    // text and the error title.
                    switch (intent.getStringExtra("extra")) {
                        case "extra_service_stopped":
                            textResId = R.string.STRID_location_info_transfer_turn_on_feature;
                            break;
                        case "extra_pairng_again":
                            textResId = R.string.STRID_location_info_transfer_pair_again;
                            break;
                        case "extra_bluetooth_not_available":
                            textResId = R.string.STRID_location_info_transfer_turn_on_bluetooth;
                            break;
                        case "extra_location_not_available":
                            textResId = R.string.STRID_location_info_transfer_turn_on_location;
                            break;
                        case "extra_searching":
                        case "extra_service_started":
                            textResId = R.string.STRID_location_info_transfer_searching_configured_camera;
                            break;
                        case "extra_sending_location_info":
                            textResId = R.string.STRID_location_info_transfer_communicating_with_configured_camera;
                            break;
                        case "extra_location_and_bluetooth_not_available":
                            textResId = R.string.STRID_location_info_transfer_turn_on_bluetooth_and_location;
                            break;
                        case "extra_searching_by_background_start":
                        case "extra_searching_without_location_or_bluetooth_permission":
                            textResId = R.string.STRID_notification_locationinfo_error_text;
                            break;
                        default:
                            // For an unmapped status the text stays -1, which blocks the update
                            // further down.
                            AdbAssert.shouldNeverReachHere();
                            textResId = -1;
                            break;
                    }
                }
                if (!TextUtils.isEmpty(intent.getAction()) && "action_location_info_service_changed".equals(intent.getAction())) {
                    switch (intent.getStringExtra("extra")) {
                        case "extra_searching_by_background_start":
                        case "extra_searching_without_location_or_bluetooth_permission":
                            titleResId = R.string.STRID_notification_locationinfo_error_title;
                            break;
                        case "extra_pairng_again":
                        case "extra_bluetooth_not_available":
                        case "extra_location_not_available":
                        case "extra_location_and_bluetooth_not_available":
                        case "extra_sending_location_info":
                        case "extra_searching":
                            titleResId = R.string.STRID_location_info_transfer;
                            break;
                        default:
                            AdbAssert.shouldNeverReachHere();
                            titleResId = -1;
                            break;
                    }
                } else {
                    titleResId = -1;
                }
                // Only the text is checked. Each of the eight statuses that pass the filter also
                // has a title mapping, so the title is never -1 here.
                if (textResId != -1) {
                    NotificationUtil.InstanceHolder.INSTANCE.updateNotification(EnumNotification.LocationInfoTransfer, titleResId, textResId);
                }
            }
        }
    };

    /**
     * Calling this has a side effect: while an instance exists, it asks the controller to start
     * scanning if it can. It returns true whenever sService is set, even if onCreate stopped the
     * service without building a controller.
     */
    public static synchronized boolean isRunning() {
        synchronized (LocationInfoTransferService.class) {
            StringsKt__AppendableKt.trace();
            LocationInfoTransferService locationInfoTransferService = sService;
            if (locationInfoTransferService != null) {
                LocationInfoTransferController locationInfoTransferController = locationInfoTransferService.mController;
                if (locationInfoTransferController != null) {
                    locationInfoTransferController.startScanIfPossible();
                }
            }
            if (sService != null) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        StringsKt__AppendableKt.trace$1();
        // Returning null means clients cannot bind; the service is used only in the started form.
        return null;
    }

    @Override
    public final void onCreate() {
        StringsKt__AppendableKt.trace();
        super.onCreate();
        StringsKt__AppendableKt.trace();
        // startForeground comes before the preference check, so the notification appears even on
        // the path that stops the service right away.
        startForeground(EnumNotification.LocationInfoTransfer.getID(), NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.LocationInfoTransfer));
        IntentFilter intentFilter = new IntentFilter("action_location_info_service_changed");
        // The receiver is registered before the controller is built, so statuses sent from then on
        // can reach the notification.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mBroadcastReceiver, intentFilter);
        // A missing preference reads as the empty string, which does not match, so the service
        // stops itself.
        if (SharedPreferenceReaderWriter.getInstance(getApplicationContext()).getString("defaultSharedPreference", EnumSharedPreference.LastTopScreen.toString(), "").equals("WiFiActivity")) {
            StringsKt__AppendableKt.debug();
            this.mController = new LocationInfoTransferController(this);
        } else {
            StringsKt__AppendableKt.debug();
            stopSelf();
        }
        // Set on both branches, so isRunning reports true until onDestroy runs.
        sService = this;
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
        LocationInfoTransferController locationInfoTransferController = this.mController;
        if (locationInfoTransferController != null) {
            StringsKt__AppendableKt.trace();
            // The teardown order is: mark the controller destroyed, stop the scan and the command,
            // publish "extra_service_stopped", then unregister the controller's receiver. That
            // status also clears a stored "extra_pairng_again", because updateStatus always
            // accepts it.
            locationInfoTransferController.mIsDestroyed = true;
            locationInfoTransferController.stopScan();
            locationInfoTransferController.stopCommand();
            LocationInfoTransferService service = locationInfoTransferController.mService;
            service.updateStatus("extra_service_stopped");
            // This goes through the context's unregisterReceiver, not LocalBroadcastManager,
            // unlike this service's own receiver below.
            service.unregisterReceiver(locationInfoTransferController.mBroadcastReceiver);
        }
        StringsKt__AppendableKt.trace();
        // The notification is removed along with foreground state, then cancelled again through
        // NotificationUtil.
        stopForeground(true);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mBroadcastReceiver);
        NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.LocationInfoTransfer);
        // Cleared last, so isRunning still reports true during the teardown above.
        sService = null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        StringsKt__AppendableKt.trace$1();
        // 1 is Service.START_STICKY, so if the process is killed the system recreates the service
        // and calls this again, possibly with a null intent.
        return 1;
    }

    public final void updateStatus(String status) {
        synchronized (this) {
            // Example: while the stored status is "extra_pairng_again", an incoming
            // "extra_searching" is dropped, but "extra_service_stopped" is stored and broadcast.
            if ("extra_pairng_again".equals(sCurrentStatus) && !"extra_service_stopped".equals(status)) {
                return;
            }
            sCurrentStatus = status;
            synchronized (this) {
                Intent intent = new Intent("action_location_info_service_changed");
                // The static field is sent rather than the argument. Both hold the same value here
                // because the assignment above happens under the same lock.
                intent.putExtra("extra", sCurrentStatus);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }
    }
}
