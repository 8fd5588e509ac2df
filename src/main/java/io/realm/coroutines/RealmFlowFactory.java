package io.realm.coroutines;

import com.draratro.playmemories.mobile.utility.AdbLogFormat;

/**
 * The app's log-tag helpers, which an optimizer gave this library name. AdbAssert and the other checks call
 * them on failure; this build writes no log, so they only work the tag out.
 */
public final class RealmFlowFactory {
    private RealmFlowFactory() {
    }

    /** Shortens a log tag to at most 23 characters, the longest that android.util.Log took on older versions. */
    public static String trimTag(String tag) {
        return AdbLogFormat.trimTag(tag);
    }

    /**
     * The simple name of the class that called the helper that called this method: index 4 skips the two
     * frames of the stack walk, this method and that helper.
     */
    public static String getClassName() {
        return AdbLogFormat.getClassName(Thread.currentThread().getStackTrace()[4]);
    }
}
