/*
 * Looks for the registered camera's Wi-Fi network and either notifies the user or starts syncing.
 * doInBackground runs a chain of gates: Wi-Fi on, single camera mode, auto-connect enabled, an
 * SSID registered, and a saved Wi-Fi configuration for it. Along the way it cancels notifications
 * that no longer apply. When every gate passes, it registers the static receiver and requests a
 * scan. The receiver handles one scan-results broadcast with checkScanResults, which starts
 * SyncService when the camera is seen and the screen is locked or off, and otherwise shows the
 * camera-found notification.
 */
package com.draratro.playmemories.mobile.service.task.concreatetask;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;
import com.draratro.playmemories.mobile.service.LocalService;
import com.draratro.playmemories.mobile.service.sync.SyncService;
import com.draratro.playmemories.mobile.service.enums.EnumTask;
import com.draratro.playmemories.mobile.service.task.AbstractTask;
import com.draratro.playmemories.mobile.wifi.WifiLegacyUtil;

public final class WiFiScanner extends AbstractTask {

    static String TAG = "WiFiScanner";
    /**
     * Stops after cancelling the camera-found notification when the registered SSID is neither in
     * the scan results nor the current connection; being seen in the scan or being connected both
     * count as found.
     */
    static void checkScanResults() {
        boolean should_return = false;

        // Check camera found or not.
        if (!WifiLegacyUtil.isFoundInScanResult(SmartphoneSyncSettingUtil.getRegisteredCameraSSID())) {
            String connectedCamera = WifiLegacyUtil.getCurrentlyConnectedSsid(true);
            if (connectedCamera == null || !connectedCamera.equals(SmartphoneSyncSettingUtil.getRegisteredCameraSSID())) {
                NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.RegisteredCameraFound);
                AdbLog.debug(TAG);
                should_return = true;
            } else {
                AdbLog.debug(TAG);
            }
        } else {
            AdbLog.debug(TAG);
        }
        if (should_return) {
            return;
        }

        // While SyncService is already running, neither a new start nor a notification is issued.
        if(!SyncService.isRunning()) {
            final KeyguardManager km = (KeyguardManager) App.getInstance().getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            final PowerManager pm = ((PowerManager) App.getInstance().getApplicationContext().getSystemService(Context.POWER_SERVICE));
            // isInteractive is used from Lollipop on and isScreenOn before it, since the former is
            // not available on older releases.
            boolean bScreenOn = BuildImage.isLollipopOrLater() ? pm.isInteractive() : pm.isScreenOn();
            // With the keyguard up or the screen off, open contexts are finished and SyncService
            // is started directly; with the screen on and unlocked only the notification is shown.
            if (km.inKeyguardRestrictedInputMode() || !bScreenOn) {
                if (!SyncService.isRunning()) {
                    AdbLog.debug(TAG);
                    ContextManager.getInstance().finishAllContexts();
                    App.getInstance().getApplicationContext().startService(new Intent(App.getInstance().getApplicationContext(), SyncService.class));
                }
            } else {
                NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.RegisteredCameraFound);
            }
        }
    }

    /**
     * Static, so the instance registered in doInBackground is the one unregistered here; only the
     * first scan-results broadcast after each registration is handled.
     */
    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            AdbLog.debug(TAG);
            checkScanResults();
            LocalService.getInstance().unregisterReceiver(this);
        }
    };

    public WiFiScanner() {
        super(EnumTask.WiFiScanner);
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public final void doInBackground() {
        AdbLog.debug(TAG);

        boolean bReturn = false;

        // Each gate below runs only if every earlier one passed; bReturn records the first
        // failure.
        if (!WifiLegacyUtil.isWifiEnabled()) {
            // Wifi Off.
            NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.RegisteredCameraFound);
            bReturn = true;
            AdbLog.debug(TAG);
        } else {
            // If more than one camera is active, dual cannot work correctly,
            // so the notification is removed.
            if (!CameraManagerUtil.isSingleMode()) {
                NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.RegisteredCameraFound);
                bReturn = true;
                AdbLog.debug(TAG);
            } else {
                AdbLog.debug(TAG);
            }
        }

        if (!bReturn) {
            // From this gate on, a failure cancels both notifications, not only the camera-found
            // one.
            if (!SmartphoneSyncSettingUtil.isAutoConnectEnabled()) {
                NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.RegisteredCameraFound);
                NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.WifiConfigurationMissing);
                bReturn = true;
                AdbLog.debug(TAG);
            } else {
                AdbLog.debug(TAG);
            }
        }

        if (!bReturn) {
            // A null or empty SSID counts as no registered camera.
            if (SmartphoneSyncSettingUtil.getRegisteredCameraSSID() == null || SmartphoneSyncSettingUtil.getRegisteredCameraSSID().equals("")) {
                NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.RegisteredCameraFound);
                NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.WifiConfigurationMissing);
                bReturn = true;
                AdbLog.debug(TAG);
            } else {
                AdbLog.debug(TAG);
            }
        }

        if (!bReturn) {
            // Only this gate shows a notification: a registered SSID with no saved Wi-Fi
            // configuration raises WifiConfigurationMissing, and a configuration that is present
            // clears it before the scan.
            if (!WifiLegacyUtil.isWifiConfigurationAvailable(SmartphoneSyncSettingUtil.getRegisteredCameraSSID())) {
                AdbLog.debug(TAG);
                NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.WifiConfigurationMissing);
                NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.RegisteredCameraFound);
                bReturn = true;
            } else {
                AdbLog.debug(TAG);
                NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.WifiConfigurationMissing);
            }
        }

        if (bReturn) {
            return;
        }

        // The receiver is registered before the scan is requested so that a quick results
        // broadcast is not missed.
        final IntentFilter mIntentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        LocalService.getInstance().registerReceiver(receiver,mIntentFilter);
        WifiLegacyUtil.startScan();

    }
}
