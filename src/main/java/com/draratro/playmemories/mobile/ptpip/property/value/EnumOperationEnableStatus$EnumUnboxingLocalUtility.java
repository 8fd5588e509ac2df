package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumOperationEnableStatus with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumOperationEnableStatus$EnumUnboxingLocalUtility {
    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumOperationEnableStatus.valueOf(value).ordinal() + 1;
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumOperationEnableStatus.parse(string).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumOperationEnableStatus.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumOperationEnableStatus.values()[constant - 1].mValue;
    }
}
