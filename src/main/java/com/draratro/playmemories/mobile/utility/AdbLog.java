package com.draratro.playmemories.mobile.utility;

import com.google.zxing.oned.rss.RSSUtils;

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
        return t1.compareTo(t2);
    }

    public static void debug() {
        RSSUtils.trimTag(RSSUtils.getClassName());
    }

    public static void information() {
        RSSUtils.trimTag(RSSUtils.getClassName());
    }

    /**
     * Index 3 picks a fixed frame depth; calling this through an extra wrapper method shifts which
     * caller's class is used.
     */
    public static void trace() {
        RSSUtils.trimTag(RSSUtils.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void traceCaller() {
        RSSUtils.trimTag(RSSUtils.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static void verbose() {
        RSSUtils.trimTag(RSSUtils.getClassName());
    }

    public static void warning() {
        RSSUtils.trimTag(RSSUtils.getClassName());
    }
}
