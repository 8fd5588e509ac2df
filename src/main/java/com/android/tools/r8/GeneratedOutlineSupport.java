package com.android.tools.r8;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Arrays;

/**
 * The optimizer's outlines: string building that several places of the app shared, and the reports of an
 * unknown value that go with it. Each one does what its call sites spelled out before it was outlined.
 */
public final class GeneratedOutlineSupport {
    private GeneratedOutlineSupport() {
    }

    public static String outline10(String text, int value) {
        return text + value;
    }

    public static String outline13(String text, int value) {
        return text + value;
    }

    public static String outline16(String first, String second) {
        return first + second;
    }

    public static String outline17(String first, String second, String third) {
        return first + second + third;
    }

    public static String outline20(StringBuilder builder, int value, String text) {
        return builder.append(value).append(text).toString();
    }

    /** Builds the message "text value end" and returns the log tag it goes under. */
    public static String outline21(String text, Object value, String end, String tag) {
        String message = text + value + end;
        return RealmFlowFactory.trimTag(tag);
    }

    public static StringBuilder outline25(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder outline28(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder outline30(String text) {
        return new StringBuilder(text);
    }

    /** String.format over the first count arguments; message is what the Kotlin null check said. */
    public static String outline33(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        if (result == null) {
            throw new NullPointerException(message);
        }
        return result;
    }

    public static StringBuilder outline36(String text) {
        return new StringBuilder(text);
    }

    /** Reports a value no branch knows: "value text". */
    public static String outline47(Object value, String text) {
        String message = value + text;
        AdbAssert.shouldNeverReachHere();
        return message;
    }

    /** Reports a value no branch knows: the builder's text, the value, then end. */
    public static String outline49(Object value, StringBuilder builder, char end) {
        String message = builder.append(value).append(end).toString();
        AdbAssert.shouldNeverReachHere();
        return message;
    }

    public static String outline50(Object value, StringBuilder builder, String end) {
        String message = builder.append(value).append(end).toString();
        AdbAssert.shouldNeverReachHere();
        return message;
    }

    public static String outline59(String text, int value, String end) {
        String message = text + value + end;
        AdbAssert.shouldNeverReachHere();
        return message;
    }

    public static String outline66(String text, Object value, String end) {
        String message = text + value + end;
        AdbAssert.shouldNeverReachHere();
        return message;
    }

    /** Checks condition; on failure reports "text value end". */
    public static boolean outline66(String text, Object value, String end, boolean condition) {
        return AdbAssert.isTrue(condition, text + value + end);
    }
}
