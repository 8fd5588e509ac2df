package com.google.android.gms.measurement.internal;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

/**
 * The app's assertion helper AdbAssert under a name an optimizer gave it; each check does what AdbAssert's
 * member of the same name does.
 */
public final class zzcn {
    private zzcn() {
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
}
