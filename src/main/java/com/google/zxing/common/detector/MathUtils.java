package com.google.zxing.common.detector;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The barcode library's MathUtils, into which an optimizer merged the app's trace logging. It stands
 * first on the class path, so it keeps the library's members that the barcode reader calls.
 */
public class MathUtils {
    public MathUtils() {
    }

    public static int round(float d) {
        return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
    }

    public static float distance(float aX, float aY, float bX, float bY) {
        double xDiff = aX - bX;
        double yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    public static float distance(int aX, int aY, int bX, int bY) {
        double xDiff = aX - bX;
        double yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    public static int sum(int[] array) {
        int count = 0;
        for (int a : array) {
            count += a;
        }
        return count;
    }

    public static void trace(Object... args) {
        StringsKt__AppendableKt.trace(args);
    }

    public static void trace$1() {
        StringsKt__AppendableKt.trace$1();
    }

    public static void anonymousTrace$1(String text) {
        StringsKt__AppendableKt.anonymousTrace$1(text);
    }

    public static void anonymousTrace(String text) {
        StringsKt__AppendableKt.anonymousTrace(text);
    }

    public static void debug() {
        StringsKt__AppendableKt.debug();
    }

    public static void information() {
        StringsKt__AppendableKt.information();
    }
}
