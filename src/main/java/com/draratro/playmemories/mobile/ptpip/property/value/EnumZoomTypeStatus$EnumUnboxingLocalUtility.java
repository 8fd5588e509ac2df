package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumZoomTypeStatus with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumZoomTypeStatus$EnumUnboxingLocalUtility {
    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumZoomTypeStatus.parse(string).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumZoomTypeStatus.values()[constant - 1].mString;
    }
}
