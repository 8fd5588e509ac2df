package com.google.android.gms.iid;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

/**
 * The app's assertion helper AdbAssert under a name an optimizer gave it; each check does what AdbAssert's
 * member of the same name does.
 */
public final class zzac {
    private zzac() {
    }

    public static boolean isNotNull(Object obj) {
        return AdbAssert.isNotNull(obj);
    }

    public static boolean isTrue(boolean z) {
        return AdbAssert.isTrue(z);
    }

    public static void shouldNeverReachHere() {
        AdbAssert.shouldNeverReachHere();
    }

    public static void shouldNeverReachHere$1() {
        AdbAssert.shouldNeverReachHere$1();
    }

    public static void throwAssertionError() {
        AdbAssert.throwAssertionError();
    }
}
