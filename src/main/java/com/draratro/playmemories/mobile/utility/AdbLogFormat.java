/*
 * Builds short log tags from the simple class name of a stack frame, and cuts tags to at most 23
 * characters.
 */
package com.draratro.playmemories.mobile.utility;

public final class AdbLogFormat {
    public static String getClassName() {
        // Index 4 picks a frame a fixed depth above this call, so the result depends on how deeply
        // the caller is nested.
        return getClassName(Thread.currentThread().getStackTrace()[4]);
    }

    public static String trimTag(String tag) {
        if (tag.length() > 23) {
            return tag.substring(0, 23);
        }
        return tag;
    }

    public static String getClassName(StackTraceElement element) {
        return element.getClassName().substring(element.getClassName().lastIndexOf(".") + 1);
    }
}
