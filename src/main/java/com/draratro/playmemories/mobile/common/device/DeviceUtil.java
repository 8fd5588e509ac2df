/*
 * Static helpers for the device. They cover the storage state and free space of the chosen saving
 * destination, an OS string, a persisted installation UUID and a camera feature check. The rest
 * are pass-through wrappers over AdbLog and AdbAssert. Storage queries follow the
 * saving-destination setting: with StorageAccessFramework they look at the stored SD card path,
 * otherwise at the primary external storage.
 */
package com.draratro.playmemories.mobile.common.device;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class DeviceUtil {
    /**
     * Compares the destination's storage state string with the one given. An empty SD path returns
     * false, so isExternalMemoryNotMounted then returns true.
     */
    public static boolean getExternalMemoryState(String state) {
        SavingDestinationSettingUtil.getInstance();
        if (SavingDestinationSettingUtil.getSavingDestination() == EnumSavingDestination.StorageAccessFramework) {
            StringsKt__AppendableKt.debug();
            SavingDestinationSettingUtil.getInstance();
            String sdCardPath = SavingDestinationSettingUtil.getSdCardPath();
            if (TextUtils.isEmpty(sdCardPath)) {
                AdbAssert.shouldNeverReachHere();
                return false;
            }
            return Environment.getExternalStorageState(new File(sdCardPath)).equals(state);
        } else {
            StringsKt__AppendableKt.debug();
            return Environment.getExternalStorageState().equals(state);
        }
    }

    public static String getOsInfo() {
        // For example, SDK level 33 gives "Android33", with no separator.
        return "Android" + String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Generated once and stored, and later calls return the stored value. The read uses the
     * devicePrefs file and uuid key directly, while the write goes through
     * EnumSharedPreference.Uuid, so both must name the same entry for later reads to find it.
     */
    public static String getUuid() {
        SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        String uuid = instance.getString("devicePrefs", "uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.Uuid, uuid);
        }
        return uuid;
    }

    public static boolean isExternalMemoryShared() {
        return getExternalMemoryState(Environment.MEDIA_SHARED);
    }

    public static boolean isSdCardShared() {
        // Gives exactly the same result as isExternalMemoryShared.
        return isExternalMemoryShared();
    }

    public static boolean isExternalMemoryReadOnly() {
        return getExternalMemoryState(Environment.MEDIA_MOUNTED_READ_ONLY);
    }

    public static boolean isExternalMemoryNotMounted() {
        // Negates the mounted check, so shared, read-only and every other state all count as not
        // mounted.
        return !getExternalMemoryState(Environment.MEDIA_MOUNTED);
    }

    /** Free bytes on the current saving destination. */
    public static long getFreeSpace() {
        SavingDestinationSettingUtil.getInstance();
        if (SavingDestinationSettingUtil.getSavingDestination() == EnumSavingDestination.StorageAccessFramework) {
            SavingDestinationSettingUtil.getInstance();
            String sdCardPath = SavingDestinationSettingUtil.getSdCardPath();
            // An empty SD path yields 0 free bytes rather than an error.
            return TextUtils.isEmpty(sdCardPath) ? 0L : new File(sdCardPath).getUsableSpace();
        }
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }

    public static boolean isCameraHardwareAvailable() {
        // FEATURE_CAMERA_ANY is true for a front, back or external camera.
        return App.mInstance.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static Locale getDefault() {
        return Locale.getDefault();
    }

    public static void handleNewIntent(Activity activity) {
        AdbLog.trace(activity);
    }

    // The log and assert calls that the app makes through this class; common.log does the work.

    public static String trimTag(String tag) {
        return RealmFlowFactory.trimTag(tag);
    }

    public static boolean isLoggable(String tag, AdbLog.Level level) {
        // The tag is not passed on; only the level decides the result.
        return AdbLog.isLoggable(level);
    }

    public static void trace(Object... args) {
        AdbLog.trace(args);
    }

    public static void anonymousTrace(String name, Object... args) {
        AdbLog.anonymousTrace(name, args);
    }

    public static void debug(String message) {
        AdbLog.debug(message);
    }

    public static void information(String message) {
        AdbLog.information(message);
    }

    public static void notImplemented(String message) {
        AdbAssert.notImplemented();
    }

    public static void shouldNeverReachHere(Object message) {
        AdbAssert.shouldNeverReachHere(message);
    }

    public static void shouldNeverReachHereThrow(Object message) {
        // The message goes through String.valueOf, so a null message becomes the text "null".
        AdbAssert.shouldNeverReachHereThrow(String.valueOf(message));
    }

    public static void throwAssertionError() {
        AdbAssert.throwAssertionError();
    }

    public static void isUiThreadThrow() {
        AdbAssert.isUiThreadThrow();
    }

    public static boolean isTrue(boolean condition, String message) {
        return AdbAssert.isTrue(condition, message);
    }

    public static boolean isTrueThrow(boolean condition, String message) {
        return AdbAssert.isTrueThrow(condition, message);
    }

    public static boolean isFalse(boolean condition, String message) {
        return AdbAssert.isFalse(condition, message);
    }

    public static boolean isNotNull(Object object, String... names) {
        // Name parts are joined with dots, e.g. ("camera", "state") gives "camera.state"; no names
        // give an empty string.
        return AdbAssert.isNotNull(object, String.join(".", names));
    }

    public static boolean isNotNullThrow(Object object, String... names) {
        return AdbAssert.isNotNullThrow(object, String.join(".", names));
    }
}
