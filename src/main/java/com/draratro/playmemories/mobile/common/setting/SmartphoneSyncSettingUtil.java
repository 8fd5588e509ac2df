/*
 * Reads and sets the preferences behind syncing with a registered camera: the stored camera SSID
 * and the auto-sync flag, which set turns on before starting WiFiScannerService. It also holds its
 * own assertion helpers that report through AnalyticsTrackInternal.
 */
package com.draratro.playmemories.mobile.common.setting;

import android.os.Debug;

import com.adobe.mobile.AnalyticsTrackInternal;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class SmartphoneSyncSettingUtil {
    /**
     * Returns null when no camera SSID has been stored.
     */
    public static String getRegisteredCameraSSID() {
        SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        instance.getClass();
        return instance.getString("smartphoneSyncPrefs", "smartphoneSyncSSIDPrefs", null);
    }

    /**
     * Reports through AnalyticsTrackInternal when condition is false and never throws.
     */
    public static void isTrue(String message, boolean condition) {
        if (condition) {
            return;
        }
        AnalyticsTrackInternal.trimTag(AnalyticsTrackInternal.getClassName());
    }

    /**
     * Reports the looked-up class name and returns without throwing.
     */
    public static void shouldNeverReachHere(String message) {
        AnalyticsTrackInternal.trimTag(AnalyticsTrackInternal.getClassName());
    }

    /**
     * Unlike the String form, this throws AssertionError while a debugger is attached.
     */
    public static void shouldNeverReachHere(Exception exc) {
        AnalyticsTrackInternal.trimTag(AnalyticsTrackInternal.getClassName());
        if (Debug.isDebuggerConnected()) {
            throw new AssertionError("Unfortunately, an error has occurred. See the stack trace for details.");
        }
    }

    /**
     * Called as a camera's function starts: a camera offering content sync turns on the background
     * search for the registered camera.
     */
    public static void set(DeviceDescription deviceDescription) {
        // A camera without the service leaves the flag as it was, so set never turns auto-sync
        // off.
        if (deviceDescription.hasContentSyncService()) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.SmartphoneSync_AutoSync, true);
            com.draratro.playmemories.mobile.service.wifi.WiFiScannerService.start();
        }
    }

    /**
     * Reads the flag that set writes, false until set has stored it.
     */
    public static boolean isAutoConnectEnabled() {
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(EnumSharedPreference.SmartphoneSync_AutoSync, false);
    }
}
