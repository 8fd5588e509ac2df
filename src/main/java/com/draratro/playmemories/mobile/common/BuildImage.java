/*
 * Static checks on the running device and process: most compare Build.VERSION.SDK_INT with a
 * version code, two compare Build.MANUFACTURER with a fixed name, and one asks whether a debugger
 * is attached. Nothing is cached, so each call reads the current value. The last method passes the
 * result of RealmFlowFactory.getClassName() to RealmFlowFactory.trimTag.
 */
package com.draratro.playmemories.mobile.common;

import android.os.Build;
import android.os.Debug;

import io.realm.coroutines.RealmFlowFactory;

public class BuildImage {
    /**
     * VERSION_CODES.Q is API level 29; true on that level and above.
     */
    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAndroidPLater() {
        // VERSION_CODES.P is API level 28, so this holds from 28 upward and sits between the Oreo
        // and Android 10 checks.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isEarlierThanOreo() {
        // This is the exact complement of isOreoOrLater: on API level 26 or above it is false, and
        // below 26 it is true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static boolean isNougat() {
        // This uses == rather than >=, so it holds only on API level 24 itself. On 25 (N_MR1) it
        // is false; use isNougatOrLater for "24 and above".
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N;
    }

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isNougatMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLollipopMr1() {
        // This is an exact match on API level 22 only. Level 21 (LOLLIPOP) and 23 both give false.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /** True while a debugger is attached, as AdbAssert.throwAssertionError treats a debug run. */
    public static boolean isDebug() {
        return Debug.isDebuggerConnected();
    }

    /** Whether the phone is one of the camera maker's own. */
    public static boolean isSony() {
        // The literal is the receiver, so a null Build.MANUFACTURER gives false instead of
        // throwing. The match ignores case.
        return "draratro".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Traces a cancelled image load. */
    public static void cancel() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }
}
