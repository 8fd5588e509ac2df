package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumZoomSetting with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumZoomSetting$EnumUnboxingLocalUtility {
    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumZoomSetting.valueOf(value).ordinal() + 1;
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumZoomSetting.parse(string).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumZoomSetting.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumZoomSetting.values()[constant - 1].mValue;
    }
}
