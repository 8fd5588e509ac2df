package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumWhiteBalance with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumWhiteBalance$EnumUnboxingLocalUtility {
    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumWhiteBalance.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumWhiteBalance.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumWhiteBalance.values()[constant - 1].mValue;
    }

    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values$1() {
        final int[] values = new int[EnumWhiteBalance.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }
}
