package com.google.android.gms.internal.vision;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecordingState$EnumUnboxingLocalUtility;

/**
 * EnumMovieRecordingState with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class zzko$$ExternalSyntheticOutline1 {
    private zzko$$ExternalSyntheticOutline1() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumMovieRecordingState$EnumUnboxingLocalUtility._valueOf(value);
    }
}
