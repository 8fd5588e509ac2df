package com.google.firebase.crashlytics.internal.network;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatMovie;

/**
 * EnumFileFormatMovie with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class HttpMethod$EnumUnboxingLocalUtility {
    private HttpMethod$EnumUnboxingLocalUtility() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumFileFormatMovie.valueOf(value).ordinal() + 1;
    }

    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumFileFormatMovie.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String getMString(final int constant) {
        return EnumFileFormatMovie.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumFileFormatMovie.values()[constant - 1].mValue;
    }
}
