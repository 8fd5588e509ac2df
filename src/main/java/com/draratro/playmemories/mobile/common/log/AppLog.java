package com.draratro.playmemories.mobile.common.log;

/**
 * The log calls of the older screens, by tag and message. Like AdbLog, this build writes no log:
 * each call only works out the tag.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void trace(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void traceMethod() {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void enter(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void verbose(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void debug(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void info(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void warning(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }

    public static void error(Object... args) {
        AdbLogFormat.trimTag(AdbLogFormat.getClassName());
    }
}
