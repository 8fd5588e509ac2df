package kotlin.math;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

/**
 * The part of the standard library's MathKt facade into which an optimizer merged the app's assert calls
 * (RSSUtils calls shouldNeverReachHere and isTrue here). It stands first on the class path, so it keeps the
 * library part's members that MathKt's callers reach through inheritance, written as the library defines them
 * (the library's base part above it, MathKt__MathHKt, holds only annotation markers).
 */
public class MathKt__MathJVMKt {
    public MathKt__MathJVMKt() {
    }

    public static void shouldNeverReachHere() {
        AdbAssert.shouldNeverReachHere();
    }

    public static boolean isTrue(boolean condition) {
        return AdbAssert.isTrue(condition);
    }

    public static double asinh(double x) {
        double r = Math.log(Math.abs(x) + Math.sqrt(x * x + 1.0));
        return x < 0 ? -r : r;
    }

    public static double acosh(double x) {
        return x < 1.0 ? Double.NaN : Math.log(x + Math.sqrt(x * x - 1.0));
    }

    public static double atanh(double x) {
        return Math.abs(x) > 1.0 ? Double.NaN : 0.5 * Math.log((1.0 + x) / (1.0 - x));
    }

    public static double log(double x, double base) {
        if (base <= 0.0 || base == 1.0) {
            return Double.NaN;
        }
        return Math.log(x) / Math.log(base);
    }

    public static double log2(double x) {
        return Math.log(x) / Math.log(2.0);
    }

    public static double truncate(double x) {
        if (Double.isNaN(x) || Double.isInfinite(x)) {
            return x;
        }
        return x > 0 ? Math.floor(x) : Math.ceil(x);
    }

    public static int roundToInt(double x) {
        if (Double.isNaN(x)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return x > Integer.MAX_VALUE ? Integer.MAX_VALUE : x < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(x);
    }

    public static long roundToLong(double x) {
        if (Double.isNaN(x)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(x);
    }

    public static float log(float x, float base) {
        return (float) log((double) x, (double) base);
    }

    public static float log2(float x) {
        return (float) log2((double) x);
    }

    public static float truncate(float x) {
        return (float) truncate((double) x);
    }

    public static int roundToInt(float x) {
        if (Float.isNaN(x)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(x);
    }

    public static long roundToLong(float x) {
        return roundToLong((double) x);
    }

    public static int getSign(int x) {
        return Integer.signum(x);
    }

    public static int getSign(long x) {
        return Long.signum(x);
    }
}
