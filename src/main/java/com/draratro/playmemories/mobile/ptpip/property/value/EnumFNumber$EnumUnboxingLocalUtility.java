package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumFNumber with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumFNumber$EnumUnboxingLocalUtility {
    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumFNumber.valueOf(value).ordinal() + 1;
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumFNumber.parse(string).ordinal() + 1;
    }

    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumFNumber.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String getMString(final int constant) {
        return EnumFNumber.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumFNumber.values()[constant - 1].mValue;
    }
}
