package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumMediaSLOTStatus with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumMediaSLOTStatus$EnumUnboxingLocalUtility {
    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumMediaSLOTStatus.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumMediaSLOTStatus.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumMediaSLOTStatus.values()[constant - 1].mValue;
    }
}
