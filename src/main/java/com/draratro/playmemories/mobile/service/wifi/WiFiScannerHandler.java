/*
 * Watches for the registered camera's Wi-Fi network and, once it is in range, either shows a
 * notification or starts SyncService. handleMessage runs on the looper it is given. It waits, then
 * repeatedly calls doInBackground until WiFiScannerService stops or SyncService starts.
 * doInBackground checks a chain of conditions, registers mBroadcastReceiver for scan results and
 * starts a scan. The receiver calls onScanResultsReceived and then unregisters itself.
 * mIsReceiverRegistered, read and written only while holding this handler's lock, makes sure
 * exactly one of the receiver or the end of handleMessage does the unregister.
 */
package com.draratro.playmemories.mobile.service.wifi;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;
import com.draratro.playmemories.mobile.notification.EnumIntentRequestCode;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;
import com.draratro.playmemories.mobile.service.sync.SyncService;
import com.draratro.playmemories.mobile.wifi.WifiLegacyUtil;

public final class WiFiScannerHandler extends Handler {
    private final Service mService;

    /**
     * True only between the registration in doInBackground and the first unregister, so
     * unregisterReceiver is never called for a receiver that is not registered.
     */
    private boolean mIsReceiverRegistered;

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            AdbLog.debug("WiFiScanner");
            // Scan results are handled before the unregister, so one broadcast is processed per
            // registration.
            WiFiScannerHandler.onScanResultsReceived();

            // The lock is needed because, without a handler argument to registerReceiver,
            // onReceive runs on the main thread while handleMessage may be cleaning up on the
            // looper thread.
            synchronized (WiFiScannerHandler.this) {
                if (WiFiScannerHandler.this.mIsReceiverRegistered) {
                    WiFiScannerHandler.this.mService.unregisterReceiver(this);
                    WiFiScannerHandler.this.mIsReceiverRegistered = false;
                }
            }
        }
    };

    public WiFiScannerHandler(final Looper looper, final Service service) {
        super(looper);
        this.mService = service;
    }

    @Override
    public final void handleMessage(final Message msg) {
        AdbLog.trace();
        try {
            // Both sleeps block this handler's thread and not the main thread. The first check
            // runs 30 seconds after the message arrives, and later checks run about every 10
            // seconds plus the time the checks take.
            Thread.sleep(30 * 1000);
            // Starting SyncService from onScanResultsReceived ends this loop on its next check.
            while (WiFiScannerService.isRunning() && !SyncService.isRunning()) {
                doInBackground();
                Thread.sleep(10 * 1000);
            }
        } catch (final InterruptedException e) {
            // Also reached when WiFiScannerService.onDestroy interrupts this thread during a
            // sleep, after which the receiver is still unregistered below.
            AdbAssert.shouldNeverReachHere();
        }
        // Covers the case where a scan was started but its results never arrived before the loop
        // ended.
        synchronized (this) {
            if (this.mIsReceiverRegistered) {
                this.mService.unregisterReceiver(this.mBroadcastReceiver);
                this.mIsReceiverRegistered = false;
            }
        }
    }

    private void doInBackground() {
        AdbLog.debug("WiFiScanner");

        boolean shouldReturn = false;

        // Leaves early when Wi-Fi is off or the camera manager is not in single mode, so no scan
        // is started on this pass.
        if (!WifiLegacyUtil.isWifiEnabled() || !CameraManagerUtil.isSingleMode()) {
            shouldReturn = true;
        }

        AdbLog.debug("WiFiScanner");
        if (shouldReturn) {
            return;
        }

        shouldReturn = !SmartphoneSyncSettingUtil.isAutoConnectEnabled();

        AdbLog.debug("WiFiScanner");
        if (shouldReturn) {
            return;
        }

        // Both a null SSID and an empty SSID mean no camera is registered.
        shouldReturn = SmartphoneSyncSettingUtil.getRegisteredCameraSSID() == null || SmartphoneSyncSettingUtil.getRegisteredCameraSSID().equals("");

        AdbLog.debug("WiFiScanner");
        if (shouldReturn) {
            return;
        }

        // When the phone has no saved Wi-Fi configuration for the SSID, the notification is
        // changed to the disabled text and no scan starts. Because the loop keeps running, this
        // repeats on every pass until a configuration exists.
        shouldReturn = !WifiLegacyUtil.isWifiConfigurationAvailable(SmartphoneSyncSettingUtil.getRegisteredCameraSSID());
        if (shouldReturn) {
            AdbLog.debug("WiFiScanner", "--- WifiConfiguration is not available. : " + SmartphoneSyncSettingUtil.getRegisteredCameraSSID());

            NotificationUtil.InstanceHolder.INSTANCE.updateNotification(EnumIntentRequestCode.ForSmartphoneSync, EnumNotification.WiFiScanner, R.string.STRID_smartphone_sync, R.string.STRID_smartphone_sync_disabled, R.string.STRID_register_smartphone_again);
        } else {
            AdbLog.debug("WiFiScanner", "--- WifiConfiguration is available. : " + SmartphoneSyncSettingUtil.getRegisteredCameraSSID());
        }
        if (shouldReturn) {
            return;
        }

        synchronized (this) {
            // Registration must happen before startScan so that the results broadcast for this
            // scan is not missed.
            this.mService.registerReceiver(this.mBroadcastReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            this.mIsReceiverRegistered = true;
        }

        WifiLegacyUtil.startScan();
    }

    /**
     * Picks one of three outcomes. If the SSID is not in the scan results and the phone is not
     * connected to it, the WiFiScanner notification is shown. Otherwise, when the SSID is found or
     * is the current connection, the phone state decides the result.
     */
    private static void onScanResultsReceived() {
        boolean shouldNotifyCameraFound = false;

        if (!WifiLegacyUtil.isFoundInScanResult(SmartphoneSyncSettingUtil.getRegisteredCameraSSID())) {
            final String currentSsid = WifiLegacyUtil.getCurrentlyConnectedSsid(true);
            if (currentSsid != null && currentSsid.equals(SmartphoneSyncSettingUtil.getRegisteredCameraSSID())) {
                AdbLog.debug("WiFiScanner", "--- Camera not found but connected : " + SmartphoneSyncSettingUtil.getRegisteredCameraSSID());
            } else {
                AdbLog.debug("WiFiScanner", "--- Camera not found. : " + SmartphoneSyncSettingUtil.getRegisteredCameraSSID());
                shouldNotifyCameraFound = true;
            }
        } else {
            AdbLog.debug("WiFiScanner", "--- Camera is found. : " + SmartphoneSyncSettingUtil.getRegisteredCameraSSID());
        }
        if (shouldNotifyCameraFound) {
            NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.WiFiScanner);
            return;
        }

        boolean isActive = false;
        {
            final KeyguardManager keyguardManager = (KeyguardManager) App.getInstance().getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            final PowerManager powerManager = (PowerManager) App.getInstance().getApplicationContext().getSystemService(Context.POWER_SERVICE);

            final boolean isInLockedMode = keyguardManager.inKeyguardRestrictedInputMode();
            final boolean isScreenOn = powerManager.isInteractive();

            // The phone counts as active only when the screen is interactive and no keyguard is
            // blocking input. A screen that is on but locked counts as inactive.
            if (!isInLockedMode && isScreenOn) {
                isActive = true;
            }
        }
        if (isActive) {
            AdbLog.debug("WiFiScanner", "--- SmartPhone is active. : " + SmartphoneSyncSettingUtil.getRegisteredCameraSSID());
        } else {
            AdbLog.debug("WiFiScanner", "--- SmartPhone is not active. : " + SmartphoneSyncSettingUtil.getRegisteredCameraSSID());
        }
        if (isActive) {
            // An active phone only gets a notification and is left for the user to act on.
            NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.RegisteredCameraFound);
        } else {
            AdbLog.debug("WiFiScanner", "--- PMM will establish connection with " + SmartphoneSyncSettingUtil.getRegisteredCameraSSID());
            // An inactive phone has its open contexts closed and SyncService started without
            // asking the user.
            ContextManager.getInstance().finishAllContexts();
            SyncService.start();
        }
    }
}
