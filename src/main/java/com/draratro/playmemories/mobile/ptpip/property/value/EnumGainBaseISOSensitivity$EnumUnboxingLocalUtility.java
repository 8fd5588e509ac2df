package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumGainBaseISOSensitivity with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumGainBaseISOSensitivity$EnumUnboxingLocalUtility {
    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumGainBaseISOSensitivity.parse(string).ordinal() + 1;
    }

    public static String name(final int constant) {
        return EnumGainBaseISOSensitivity.values()[constant - 1].string;
    }
}
