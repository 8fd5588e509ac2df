package com.draratro.playmemories.mobile.btconnection.internal.utility.log;

import com.adobe.mobile.AnalyticsTrackInternal;

/** Class which offers a set of logging functions */
public final class AdbLog {
    /** Write logs in verbose level */
    public static void verbose() {
        com.adobe.mobile.AnalyticsTrackInternal.trimTag(AnalyticsTrackInternal.getClassName());
    }

    /** Write logs in debug level */
    public static void debug() {
        AnalyticsTrackInternal.trimTag(AnalyticsTrackInternal.getClassName());
    }

    /** Write logs in information level */
    public static void information() {
        AnalyticsTrackInternal.trimTag(AnalyticsTrackInternal.getClassName());
    }

    /** Writes logs in warning level */
    public static void warning(final String s) {
        AnalyticsTrackInternal.trimTag(AnalyticsTrackInternal.getClassName());
    }

    /** Writes trace logs about the calling method */
    public static void trace(final Object... obj) {
        // Index 3 depends on how many frames sit above the caller, so calling this through another
        // helper method shifts it by one.
        AnalyticsTrackInternal.trimTag(AnalyticsTrackInternal.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    /** Writes logs about the current method */
    public static void trace() {
        // Same frame index as above; keep this called directly from the traced method.
        AnalyticsTrackInternal.trimTag(AnalyticsTrackInternal.getClassName(Thread.currentThread().getStackTrace()[3]));
    }
}
