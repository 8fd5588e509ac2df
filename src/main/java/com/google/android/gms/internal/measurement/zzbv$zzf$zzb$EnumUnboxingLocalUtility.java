package com.google.android.gms.internal.measurement;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumNEARModeInPF;

/**
 * EnumNEARModeInPF with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class zzbv$zzf$zzb$EnumUnboxingLocalUtility {
    private zzbv$zzf$zzb$EnumUnboxingLocalUtility() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumNEARModeInPF.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumNEARModeInPF.values()[constant - 1].mString;
    }
}
