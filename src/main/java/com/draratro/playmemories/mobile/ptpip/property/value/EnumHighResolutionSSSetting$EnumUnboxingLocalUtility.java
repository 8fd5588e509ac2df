package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumHighResolutionSSSetting with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumHighResolutionSSSetting$EnumUnboxingLocalUtility {
    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumHighResolutionSSSetting.parse(string).ordinal() + 1;
    }

    public static String getString(final int constant) {
        return EnumHighResolutionSSSetting.values()[constant - 1].string;
    }

    public static int getValue(final int constant) {
        return EnumHighResolutionSSSetting.values()[constant - 1].value;
    }
}
