package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumBulbTimerSetting with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumBulbTimerSetting$EnumUnboxingLocalUtility {
    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumBulbTimerSetting.parse(string).ordinal() + 1;
    }

    public static int getValue(final int constant) {
        return EnumBulbTimerSetting.values()[constant - 1].value;
    }

    public static String name(final int constant) {
        return EnumBulbTimerSetting.values()[constant - 1].string;
    }
}
