/*
 * Checks whether Google Play services can be used and shows the library's own recovery dialog when
 * they can't. It also offers static pass-throughs to the app's AdbLog and AdbAssert helpers. The
 * class keeps no state of its own, and the assert wrappers return whatever AdbAssert returns.
 */
package com.draratro.playmemories.mobile.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import com.google.android.gms.common.GoogleApiAvailability;

import io.realm.coroutines.RealmFlowFactory;

public final class GooglePlayServicesSettingUtil {
    public static boolean isAvailable(Context context) {
        // 0 is ConnectionResult.SUCCESS, so any other status, including needing an update, counts
        // as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    public static boolean isAvailable() {
        // Reads the application-wide context from App.mInstance at the moment of the call, so
        // callers without a Context can still check.
        return isAvailable(App.mInstance);
    }

    /** Shows Play services' own dialog for the status that keeps them from being used. */
    public static void showErrorDialog(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // The status is read again from the activity, so the dialog matches the current failure;
        // request code 0 is passed along with it.
        Dialog dialog = availability.getErrorDialog(activity, availability.isGooglePlayServicesAvailable(activity), 0);
        // getErrorDialog gives null when the status has no dialog that the user can act on, as on
        // success, so nothing is shown in that case.
        if (dialog != null) {
            dialog.show();
        }
    }

    public static boolean isLoggable(String tag, AdbLog.Level level) {
        RealmFlowFactory.trimTag(tag);
        // The result depends only on level, while the tag is first passed through trimTag.
        return AdbLog.isLoggable(level);
    }

    public static void trace(Object... args) {
        // The tag comes from RealmFlowFactory.getClassName(), not from the arguments.
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void anonymousTrace(String name) {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void information(String tag, String message) {
        RealmFlowFactory.trimTag(tag);
    }

    public static void verbose(String tag, String message) {
        RealmFlowFactory.trimTag(tag);
    }

    public static boolean isNotNull(Object obj, String... tags) {
        return AdbAssert.isNotNull(obj);
    }

    public static boolean isNotNullThrow(Object obj, String... tags) {
        return AdbAssert.isNotNullThrow(obj);
    }

    public static boolean isNull(Object obj, String... tags) {
        return AdbAssert.isNull(obj);
    }

    public static boolean isNullThrow(Object obj, String... tags) {
        return AdbAssert.isNullThrow(obj);
    }

    public static boolean isTrue(boolean condition, String... tags) {
        return AdbAssert.isTrue(condition);
    }

    public static boolean isTrueThrow(boolean condition, String... tags) {
        return AdbAssert.isTrueThrow(condition);
    }

    public static void notImplemented() {
        AdbAssert.notImplemented();
    }

    public static void shouldNeverReachHere(Object... args) {
        AdbAssert.shouldNeverReachHere();
    }

    public static void shouldNeverReachHereThrow(String... args) {
        AdbAssert.shouldNeverReachHereThrow();
    }

    /** True when every one of the objects is set; asserts on the first that is null. */
    public static boolean isNotNull(Object... objects) {
        // Stops at the first null, so later entries go unchecked: for (a, null, b) it asserts once
        // and returns false without looking at b.
        for (Object obj : objects) {
            if (!AdbAssert.isNotNull(obj)) {
                return false;
            }
        }
        // An empty argument list also gives true.
        return true;
    }
}
