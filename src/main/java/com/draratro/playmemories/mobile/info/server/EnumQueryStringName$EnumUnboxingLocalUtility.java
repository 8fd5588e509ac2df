package com.draratro.playmemories.mobile.info.server;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingSettingMovie;

/**
 * EnumRecordingSettingMovie with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class EnumQueryStringName$EnumUnboxingLocalUtility {
    private EnumQueryStringName$EnumUnboxingLocalUtility() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumRecordingSettingMovie.valueOf(value).ordinal() + 1;
    }

    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumRecordingSettingMovie.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String getMString(final int constant) {
        return EnumRecordingSettingMovie.values()[constant - 1].mString;
    }
}
