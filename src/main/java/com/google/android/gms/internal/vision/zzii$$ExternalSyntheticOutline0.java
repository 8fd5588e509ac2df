package com.google.android.gms.internal.vision;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRecordingState$EnumUnboxingLocalUtility;

/**
 * EnumHFRRecordingState with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class zzii$$ExternalSyntheticOutline0 {
    private zzii$$ExternalSyntheticOutline0() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumHFRRecordingState$EnumUnboxingLocalUtility._valueOf(value);
    }

    public static String getMString(final int constant) {
        return EnumHFRRecordingState$EnumUnboxingLocalUtility.getMString(constant);
    }
}
