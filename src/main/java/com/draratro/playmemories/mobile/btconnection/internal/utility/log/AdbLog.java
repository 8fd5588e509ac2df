package com.draratro.playmemories.mobile.btconnection.internal.utility.log;

import com.draratro.playmemories.mobile.utility.AdbLogFormat;

/** Class which offers a set of logging functions */
public final class AdbLog {
    /** Write logs in verbose level */
    public static void verbose() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    /** Write logs in debug level */
    public static void debug() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    /** Write logs in information level */
    public static void information() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    /** Writes logs in warning level */
    public static void warning(final String message) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    /** Writes trace logs about the calling method */
    public static void trace(final Object... obj) {
        // Index 3 depends on how many frames sit above the caller, so calling this through another
        // helper method shifts it by one.
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    /** Writes logs about the current method */
    public static void trace() {
        // Same frame index as above; keep this called directly from the traced method.
        AdbLogFormat.trimTag(AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[3]));
    }
}
