package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumPictureEffect with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumPictureEffect$EnumUnboxingLocalUtility {
    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumPictureEffect.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String getMString(final int constant) {
        return EnumPictureEffect.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumPictureEffect.values()[constant - 1].mValue;
    }
}
