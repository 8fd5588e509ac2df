/*
 * Static logging entry points that all end in AdbLogFormat.trimTag with one tag. Methods named
 * after trace take the tag from the class of stack frame 3. The debug, information, verbose and
 * warning families call getClassName() with no argument, and warn uses the string it is given.
 * There is also a null-tolerant comparison helper and a level filter over the Level enum. No state
 * is kept between calls.
 */
package com.draratro.playmemories.mobile.common.log;

public class AdbLog {
    /**
     * Null sorts before any non-null value; two nulls or the same reference compare equal without
     * calling compareTo.
     */
    public static int compareValues(Comparable t1, Comparable t2) {
        if (t1 == t2) {
            return 0;
        }
        if (null == t1) {
            return -1;
        }
        if (null == t2) {
            return 1;
        }
        // This is a raw Comparable call. For example, compareValues(2, 5) returns
        // Integer.compareTo's negative result. Passing values of unrelated types, such as an
        // Integer and a String, throws ClassCastException.
        return t1.compareTo(t2);
    }

    public static void debug() {
        // The tag comes from getClassName() without a frame argument, unlike trace and
        // traceCaller, which pick frame 3.
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void information() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    /**
     * Index 3 picks a fixed frame depth; calling this through an extra wrapper method shifts which
     * caller's class is used.
     */
    public static void trace() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void traceCaller() {
        // This uses the same frame as trace(). Both must be called directly from the code whose
        // class should become the tag.
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void verbose() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void warning() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    /** Log levels, in rising order. */
    public enum Level {
        /**
         * Enum compareTo follows declaration order, so the ordinals run from VERBOSE = 0 to
         * WARN$4fa9a0ba = 5.
         */
        VERBOSE, DEBUG, INFO, WARN, ERROR, WARN$4fa9a0ba
    }

    /** This build writes no log below WARN. */
    public static boolean isLoggable(Level level) {
        // Example: INFO (2) compared with WARN (3) is negative, so it is not loggable. WARN, ERROR
        // (4) and WARN$4fa9a0ba (5) all pass.
        return level.compareTo(Level.WARN) >= 0;
    }

    public static boolean isLoggable$374661b7$505cff18(Level level) {
        // This gives the same answer as isLoggable for every level.
        return isLoggable(level);
    }

    public static void anonymousTrace(String name, Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void anonymousTrace$1(String name) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void anonymousTrace$70a742d2(String name) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void debug(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void debug$16da05f7(String message) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void debug$552c4e01() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void information(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void information$16da05f7(String message) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void information$552c4e01() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void trace(Object... args) {
        // This varargs overload uses the same frame-3 lookup as the no-argument trace(), so both
        // forms take the tag from the same caller depth.
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void trace$1() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void trace$1b4f7664() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void trace1() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void trace2() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void traceCall() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void traceDetail() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void traceEvent(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void traceOperation() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void verbose(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void verbose$16da05f7(String message) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void verbose$552c4e01() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void warn(String tag, String message) {
        // This is the only method that takes the tag from its argument instead of a class-name
        // lookup, so the result does not depend on call depth.
        AdbLogFormat.trimTag(tag);
    }

    public static void warning(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }
}
