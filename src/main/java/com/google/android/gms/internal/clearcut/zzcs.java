/*
 * Forwards a set of assertion checks to AdbAssert, passing each argument unchanged and returning
 * AdbAssert's result where there is one. The class keeps no state, and the private constructor
 * blocks instances.
 */
package com.google.android.gms.internal.clearcut;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

/**
 * The app's assertion helper AdbAssert under a name an optimizer gave it; each check does what AdbAssert's
 * member of the same name does.
 */
public final class zzcs {
    private zzcs() {
    }

    public static boolean isFalse(boolean z) {
        return AdbAssert.isFalse(z);
    }

    public static boolean isNotNull(Object obj) {
        return AdbAssert.isNotNull(obj);
    }

    /**
     * The overloads that take a tag hand it on to AdbAssert's matching two-argument overload.
     */
    public static boolean isNotNull(Object obj, String tag) {
        return AdbAssert.isNotNull(obj, tag);
    }

    /**
     * The Throw variants map to separately named AdbAssert members, so how they differ from the
     * plain checks is decided there, not here.
     */
    public static boolean isNotNullThrow(Object obj) {
        return AdbAssert.isNotNullThrow(obj);
    }

    public static boolean isNull(Object obj) {
        return AdbAssert.isNull(obj);
    }

    public static boolean isNullThrow(Object obj) {
        return AdbAssert.isNullThrow(obj);
    }

    public static boolean isTrue(boolean z) {
        return AdbAssert.isTrue(z);
    }

    public static boolean isTrue(boolean z, String tag) {
        return AdbAssert.isTrue(z, tag);
    }

    public static boolean isTrueThrow(boolean z) {
        return AdbAssert.isTrueThrow(z);
    }

    public static boolean isTrueThrow(boolean z, String tag) {
        return AdbAssert.isTrueThrow(z, tag);
    }

    public static void notImplemented() {
        AdbAssert.notImplemented();
    }

    public static void shouldNeverReachHere() {
        AdbAssert.shouldNeverReachHere();
    }

    /**
     * The $1 member is a distinct AdbAssert method, not an overload, and is forwarded under its
     * own name.
     */
    public static void shouldNeverReachHere$1() {
        AdbAssert.shouldNeverReachHere$1();
    }

    public static void shouldNeverReachHereThrow() {
        AdbAssert.shouldNeverReachHereThrow();
    }

    public static void throwAssertionError() {
        AdbAssert.throwAssertionError();
    }
}
