package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumImageSize with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumImageSize$EnumUnboxingLocalUtility {
    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumImageSize.valueOf(value).ordinal() + 1;
    }

    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumImageSize.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String getMString(final int constant) {
        return EnumImageSize.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumImageSize.values()[constant - 1].mValue;
    }
}
