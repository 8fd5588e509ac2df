/*
 * Log helpers that shorten a stack frame's class name and cap the length of a tag.
 */
package com.draratro.playmemories.mobile.common.log;

final class AdbLogFormat {
    public static String getClassName() {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        return getClassName(caller);
    }

    public static String trimTag(String tag) {
        if (23 < tag.length()) {
            return tag.substring(0, 23);
        }
        return tag;
    }

    static String getClassName(StackTraceElement caller) {
        // Drops the package part, so com.x.Foo gives Foo. With no dot, lastIndexOf returns -1 and
        // the whole name is kept.
        return caller.getClassName().substring(caller.getClassName().lastIndexOf(".") + 1);
    }
}
