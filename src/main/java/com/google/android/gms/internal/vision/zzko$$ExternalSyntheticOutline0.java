package com.google.android.gms.internal.vision;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumMediaSLOTStatus$EnumUnboxingLocalUtility;

/**
 * EnumMediaSLOTStatus with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class zzko$$ExternalSyntheticOutline0 {
    private zzko$$ExternalSyntheticOutline0() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumMediaSLOTStatus$EnumUnboxingLocalUtility._valueOf(value);
    }
}
