package com.draratro.playmemories.mobile.common.log;

import android.os.Debug;
import android.os.Looper;

import com.draratro.playmemories.mobile.common.ThreadUtil;

import io.realm.coroutines.RealmFlowFactory;

import java.util.concurrent.ExecutorService;

/**
 * Each check returns whether its condition held. On failure it passes
 * RealmFlowFactory.getClassName(), or the given string, to RealmFlowFactory.trimTag. The Throw
 * variants also call throwAssertionError, which throws only under a debugger, so callers must
 * still handle a false return.
 */
public final class AdbAssert {
    public AdbAssert() {
    }

    public static boolean isFalse(boolean z) {
        if (!z) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        return false;
    }

    public static boolean isFalseThrow(boolean z) {
        if (!z) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
        // Reached only when no debugger is attached, so the caller still gets false.
        return false;
    }

    public static boolean isNotNull(Object obj) {
        if (obj != null) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        return false;
    }

    public static boolean isNotNullThrow(Object obj) {
        if (obj != null) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
        return false;
    }

    public static boolean isNull(Object obj) {
        if (obj == null) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        return false;
    }

    public static boolean isNullThrow(Object obj) {
        if (obj == null) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
        return false;
    }

    public static boolean isTrue(boolean z) {
        if (z) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        return false;
    }

    public static boolean isTrueThrow(boolean z) {
        if (z) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
        return false;
    }

    /**
     * Fails on any thread other than the main looper's thread.
     */
    public static void isUiThreadThrow() {
        ExecutorService executorService = ThreadUtil.sExecutorService;
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
        } else {
            RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
            throwAssertionError();
        }
    }

    public static void notImplemented() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
    }

    public static void notImplemented$1() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
    }

    /**
     * Reports without ever throwing, even under a debugger. Use shouldNeverReachHereThrow to stop
     * there while debugging.
     */
    public static void shouldNeverReachHere() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHere$1() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHereThrow() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
    }

    /**
     * Throws only while a debugger is attached. In other runs it returns and the caller carries
     * on.
     */
    public static void throwAssertionError() {
        if (Debug.isDebuggerConnected()) {
            throw new AssertionError("Unfortunately, an error has occurred. See the stack trace for details.");
        }
    }

    /**
     * These overloads pass the given string to trimTag in place of the looked-up class name.
     */
    public static boolean isNotNull(Object obj, String str) {
        if (obj != null) {
            return true;
        }
        RealmFlowFactory.trimTag(str);
        return false;
    }

    public static boolean isTrue(boolean z, String str) {
        if (z) {
            return true;
        }
        RealmFlowFactory.trimTag(str);
        return false;
    }

    public static boolean isNotNullThrow(Object obj, String str) {
        if (obj != null) {
            return true;
        }
        RealmFlowFactory.trimTag(str);
        throwAssertionError();
        return false;
    }

    public static boolean isTrueThrow(boolean z, String str) {
        if (z) {
            return true;
        }
        RealmFlowFactory.trimTag(str);
        throwAssertionError();
        return false;
    }

    /*
     * The forms below repeat the checks above under the other names and argument lists their
     * callers use; a string argument takes the place of the looked-up class name.
     */
    public static boolean isFalse(boolean z, String str) {
        return isTrue(!z, str);
    }

    public static boolean isFalse$2598ce0d(boolean z) {
        return isFalse(z);
    }

    public static boolean isFalse$37fc1869(boolean z, String str) {
        return isTrue(!z, str);
    }

    public static boolean isFalseThrow$2598ce0d(boolean z) {
        return isFalseThrow(z);
    }

    public static boolean isNotNull$1a014757(Object obj, String str) {
        return isNotNull(obj, str);
    }

    public static boolean isNotNull$75ba1f9f(Object obj) {
        return isNotNull(obj);
    }

    public static boolean isNotNullThrow$1a014757(Object obj, String str) {
        return isNotNullThrow(obj, str);
    }

    public static boolean isNotNullThrow$75ba1f9f(Object obj) {
        return isNotNullThrow(obj);
    }

    public static boolean isNull$1a014757(Object obj, String str) {
        return isTrue(obj == null, str);
    }

    public static boolean isNull$75ba1f9f(Object obj) {
        return isNull(obj);
    }

    public static boolean isNullThrow$1a014757(Object obj, String str) {
        return isTrueThrow(obj == null, str);
    }

    public static boolean isTrue$2598ce0d(boolean z) {
        return isTrue(z);
    }

    public static boolean isTrue$37fc1869(boolean z, String str) {
        return isTrue(z, str);
    }

    public static void shouldNeverReachHere(Object obj) {
        RealmFlowFactory.trimTag(String.valueOf(obj));
    }

    public static void shouldNeverReachHere$552c4e01() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHere$786b7c60() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHere$f3e38aa(String str) {
        RealmFlowFactory.trimTag(str);
    }

    public static void shouldNeverReachHereInParse() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHereOnError() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHereOnException() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHereOnParse() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHereOnParseError() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHereOnParseFailure() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHereThrow(String str) {
        RealmFlowFactory.trimTag(str);
        throwAssertionError();
    }

    public static void shouldNeverReachHereThrow$552c4e01() {
        shouldNeverReachHereThrow();
    }
}
