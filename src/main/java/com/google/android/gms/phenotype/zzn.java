package com.google.android.gms.phenotype;

import com.draratro.playmemories.mobile.common.ObjectUtil;

/**
 * ObjectUtil's hex formatting under a name an optimizer gave it.
 */
public final class zzn {
    private zzn() {
    }

    public static String toHexString(int value) {
        return ObjectUtil.toHexString(value);
    }

    public static String toHexString(long value) {
        return ObjectUtil.toHexString(value);
    }
}
