/*
 * Forwards assertion checks to AdbAssert one to one, with arguments and results passed through
 * unchanged. It keeps no state and cannot be instantiated.
 */
package com.google.android.gms.internal.vision;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

/**
 * The app's assertion helper AdbAssert under a name an optimizer gave it; each check does what AdbAssert's
 * member of the same name does.
 */
public final class zzhx {
    private zzhx() {
    }

    public static boolean isFalse(boolean z) {
        return AdbAssert.isFalse(z);
    }

    public static boolean isNotNull(Object obj) {
        return AdbAssert.isNotNull(obj);
    }

    /**
     * The tagged form calls AdbAssert's two-argument overload with the same tag.
     */
    public static boolean isNotNull(Object obj, String tag) {
        return AdbAssert.isNotNull(obj, tag);
    }

    public static boolean isNull(Object obj) {
        return AdbAssert.isNull(obj);
    }

    public static boolean isTrue(boolean z) {
        return AdbAssert.isTrue(z);
    }

    public static void notImplemented() {
        AdbAssert.notImplemented();
    }

    /**
     * notImplemented$1 and shouldNeverReachHere$1 are separate AdbAssert methods from their plain
     * namesakes, and each is forwarded to the member of the same name.
     */
    public static void notImplemented$1() {
        AdbAssert.notImplemented$1();
    }

    public static void shouldNeverReachHere() {
        AdbAssert.shouldNeverReachHere();
    }

    public static void shouldNeverReachHere$1() {
        AdbAssert.shouldNeverReachHere$1();
    }

    public static void shouldNeverReachHereThrow() {
        AdbAssert.shouldNeverReachHereThrow();
    }
}
