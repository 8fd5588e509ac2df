/*
 * Forwards log calls to a single pluggable Logger held in static state shared by every caller.
 * Nothing is written until setLogger gets a non-null logger and enableLogOutput(true) is called;
 * verbose output also needs enableVerboseLog(true). Message methods prefix the text and fall back
 * to a default tag when none is given; stacktrace passes the throwable through unchanged.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

public final class DFLogger {
    private static final String APPLICATION_PREFIX = "[UpnpDeviceFinder] ";
    private static final String DEFAULT_TAG = "UpnpDeviceFinder";
    /**
     * Defaults to false, so logging stays off until it is enabled explicitly.
     */
    private static boolean sLogEnabled;
    private static Logger sLogger;
    private static boolean sVerboseLogEnabled;

    private DFLogger() {
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void enableLogOutput(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void enableVerboseLog(boolean enabled) {
        sVerboseLogEnabled = enabled;
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void stacktrace(String tag, Throwable throwable) {
        if (sLogEnabled && sLogger != null) {
            sLogger.stacktrace(tag, throwable);
        }
    }

    public static void v(String msg) {
        v(DEFAULT_TAG, msg);
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sLogEnabled && sLogger != null) {
            sLogger.d(tag, APPLICATION_PREFIX + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sLogEnabled && sLogger != null) {
            sLogger.e(tag, APPLICATION_PREFIX + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sLogEnabled && sLogger != null) {
            sLogger.i(tag, APPLICATION_PREFIX + msg);
        }
    }

    public static void v(String tag, String msg) {
        // Verbose output needs both flags, so enabling verbose alone prints nothing.
        if (sVerboseLogEnabled && sLogEnabled && sLogger != null) {
            sLogger.v(tag, APPLICATION_PREFIX + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLogEnabled && sLogger != null) {
            sLogger.w(tag, APPLICATION_PREFIX + msg);
        }
    }
}
