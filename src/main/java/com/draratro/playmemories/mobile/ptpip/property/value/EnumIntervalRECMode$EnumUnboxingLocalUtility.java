package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumIntervalRECMode with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumIntervalRECMode$EnumUnboxingLocalUtility {
    public static String getMString(final int constant) {
        return EnumIntervalRECMode.values()[constant - 1].mString;
    }
}
