package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumMonitorLUTSetting with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumMonitorLUTSetting$EnumUnboxingLocalUtility {
    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumMonitorLUTSetting.parse(string).ordinal() + 1;
    }

    public static String getString(final int constant) {
        return EnumMonitorLUTSetting.values()[constant - 1].string;
    }
}
