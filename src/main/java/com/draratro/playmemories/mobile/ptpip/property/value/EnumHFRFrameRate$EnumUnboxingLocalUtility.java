package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumHFRFrameRate with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumHFRFrameRate$EnumUnboxingLocalUtility {
    public static String getMString(final int constant) {
        return EnumHFRFrameRate.values()[constant - 1].mString;
    }
}
