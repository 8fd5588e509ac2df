/*
 * Assertion helpers that check a condition, a null or a non-null value and return true when it
 * holds. On failure each passes a tag to RealmFlowFactory.trimTag and returns false; the tag is
 * either the class name from RealmFlowFactory.getClassName or a string from the caller. The
 * variants ending in Throw then also call throwAssertionError, which throws only while a debugger
 * is attached, so in normal runs they return false like the others. The shouldNeverReachHere forms
 * without Throw report the tag and never throw.
 */
package com.draratro.playmemories.mobile.common.log;

import android.os.Debug;
import android.os.Looper;

import com.draratro.playmemories.mobile.common.ThreadUtil;

import io.realm.coroutines.RealmFlowFactory;

import java.util.concurrent.ExecutorService;

public final class AdbAssert {
    public AdbAssert() {
    }

    /**
     * Passes when condition is false, the inverse of isTrue.
     */
    public static boolean isFalse(boolean condition) {
        if (!condition) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        return false;
    }

    /**
     * Without a debugger throwAssertionError returns, so the final return false is what a caller
     * sees.
     */
    public static boolean isFalseThrow(boolean condition) {
        if (!condition) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
        return false;
    }

    /**
     * A null obj is the failing case here; any non-null value passes.
     */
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

    public static boolean isTrue(boolean condition) {
        if (condition) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        return false;
    }

    public static boolean isTrueThrow(boolean condition) {
        if (condition) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
        return false;
    }

    /**
     * Passes only on the thread of the main Looper; any other thread reports and, with a debugger
     * attached, throws.
     */
    public static void isUiThreadThrow() {
        ExecutorService executorService = ThreadUtil.sExecutorService;
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
        } else {
            RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
            throwAssertionError();
        }
    }

    /**
     * Both names behave the same: report, then throw only under a debugger.
     */
    public static void notImplemented() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
    }

    public static void notImplemented$1() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
    }

    /**
     * Reports only and returns normally, so code after the call still runs.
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
     * Throws only while Debug.isDebuggerConnected is true; otherwise it returns and the caller
     * carries on.
     */
    public static void throwAssertionError() {
        if (Debug.isDebuggerConnected()) {
            throw new AssertionError("Unfortunately, an error has occurred. See the stack trace for details.");
        }
    }

    /**
     * The tagged overloads report the caller's tag instead of looking up a class name.
     */
    public static boolean isNotNull(Object obj, String tag) {
        if (obj != null) {
            return true;
        }
        RealmFlowFactory.trimTag(tag);
        return false;
    }

    public static boolean isTrue(boolean condition, String tag) {
        if (condition) {
            return true;
        }
        RealmFlowFactory.trimTag(tag);
        return false;
    }

    public static boolean isNotNullThrow(Object obj, String tag) {
        if (obj != null) {
            return true;
        }
        RealmFlowFactory.trimTag(tag);
        throwAssertionError();
        return false;
    }

    public static boolean isTrueThrow(boolean condition, String tag) {
        if (condition) {
            return true;
        }
        RealmFlowFactory.trimTag(tag);
        throwAssertionError();
        return false;
    }

    /*
     * The forms below repeat the checks above under the other names and argument lists their
     * callers use; a string argument takes the place of the looked-up class name.
     */
    public static boolean isFalse(boolean condition, String tag) {
        // The condition is inverted and checked with isTrue, so isFalse(true, "X") reports "X" and
        // returns false.
        return isTrue(!condition, tag);
    }

    public static boolean isFalse$2598ce0d(boolean condition) {
        return isFalse(condition);
    }

    public static boolean isFalse$37fc1869(boolean condition, String tag) {
        return isTrue(!condition, tag);
    }

    public static boolean isFalseThrow$2598ce0d(boolean condition) {
        return isFalseThrow(condition);
    }

    public static boolean isNotNull$1a014757(Object obj, String tag) {
        return isNotNull(obj, tag);
    }

    public static boolean isNotNull$75ba1f9f(Object obj) {
        return isNotNull(obj);
    }

    public static boolean isNotNullThrow$1a014757(Object obj, String tag) {
        return isNotNullThrow(obj, tag);
    }

    public static boolean isNotNullThrow$75ba1f9f(Object obj) {
        return isNotNullThrow(obj);
    }

    public static boolean isNull$1a014757(Object obj, String tag) {
        // A null check expressed as isTrue(obj == null, tag), so a non-null obj reports tag and
        // returns false.
        return isTrue(obj == null, tag);
    }

    public static boolean isNull$75ba1f9f(Object obj) {
        return isNull(obj);
    }

    public static boolean isNullThrow$1a014757(Object obj, String tag) {
        // Same inversion with the throwing form: a non-null obj reports tag and throws only under
        // a debugger.
        return isTrueThrow(obj == null, tag);
    }

    public static boolean isTrue$2598ce0d(boolean condition) {
        return isTrue(condition);
    }

    public static boolean isTrue$37fc1869(boolean condition, String tag) {
        return isTrue(condition, tag);
    }

    /**
     * String.valueOf turns obj into the tag, so a null obj gives the tag "null".
     */
    public static void shouldNeverReachHere(Object obj) {
        RealmFlowFactory.trimTag(String.valueOf(obj));
    }

    /**
     * This and the following no-argument variants down to shouldNeverReachHereOnParseFailure each
     * report the looked-up class name and return without throwing.
     */
    public static void shouldNeverReachHere$552c4e01() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHere$786b7c60() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHere$f3e38aa(String tag) {
        RealmFlowFactory.trimTag(tag);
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

    /**
     * Reports the caller's tag, then throws only under a debugger.
     */
    public static void shouldNeverReachHereThrow(String tag) {
        RealmFlowFactory.trimTag(tag);
        throwAssertionError();
    }

    /**
     * Delegates to the no-argument throwing form, so the tag is the looked-up class name.
     */
    public static void shouldNeverReachHereThrow$552c4e01() {
        shouldNeverReachHereThrow();
    }
}
