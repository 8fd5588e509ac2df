/*
 * Static helpers for formatting and checking values: hex strings with a 0x prefix, a check that no
 * argument is null, unboxing of Integer arrays, and a toString that lists array elements. The
 * class is also a singleton implementation of zzek. Its zza returns zzb() of the zznj obtained
 * from zznk.zza.
 */
package com.draratro.playmemories.mobile.common;

import com.google.android.gms.internal.measurement.zzkd;
import com.google.android.gms.internal.measurement.zzkg;
import com.google.android.gms.internal.measurement.zznj;
import com.google.android.gms.internal.measurement.zznk;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzek;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

public final class ObjectUtil implements zzek {
    public static final ObjectUtil sInstance = new ObjectUtil();
    public static final zzkd sPrimaryHelper = new zzkd();
    public static final zzkg sSecondaryHelper = new zzkg();

    @Override
    public Object zza() {
        List list = zzat.zzcu;
        return ((zznj) zznk.zza.zza()).zzb();
    }

    /**
     * Integer.toHexString treats i as unsigned and adds no padding, so 255 gives 0xff and -1 gives
     * 0xffffffff.
     */
    public static String toHexString(int i) {
        StringBuilder sb = new StringBuilder("0x");
        sb.append(Integer.toHexString(i));
        return sb.toString();
    }

    public static String toHexString(long value) {
        StringBuilder sb = new StringBuilder("0x");
        sb.append(Long.toHexString(value));
        return sb.toString();
    }

    /** True when every given object is non-null. */
    public static boolean isNotNull(Object... objects) {
        // An empty argument list returns true. A null array passed as the whole varargs throws
        // NullPointerException when the loop starts.
        for (Object object : objects) {
            if (object == null) {
                return false;
            }
        }
        return true;
    }

    /** Unboxes an array of Integer. */
    public static int[] toInts(Object[] integers) {
        int[] ints = new int[integers.length];
        for (int i = 0; i < integers.length; i++) {
            // Each element must be a non-null Integer. A null throws NullPointerException on
            // unboxing, and any other type throws ClassCastException.
            ints[i] = (Integer) integers[i];
        }
        return ints;
    }

    /** A readable form of a value; arrays, also of primitives and nested, list their elements. */
    public static String toString(Object object) {
        if (object == null || !object.getClass().isArray()) {
            return String.valueOf(object);
        }
        // Array.get boxes primitive elements, so new int[]{1, 2} becomes Object[]{1, 2} and prints
        // as [1, 2]. deepToString then expands any nested arrays.
        Object[] wrapped = new Object[Array.getLength(object)];
        for (int i = 0; i < wrapped.length; i++) {
            wrapped[i] = Array.get(object, i);
        }
        return Arrays.deepToString(wrapped);
    }
}
