package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumCompressionFileFormat with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumCompressionFileFormat$EnumUnboxingLocalUtility {
    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumCompressionFileFormat.parse(string).ordinal() + 1;
    }

    public static String name(final int constant) {
        return EnumCompressionFileFormat.values()[constant - 1].string;
    }
}
