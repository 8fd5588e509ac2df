package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumExposureCtrlType with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumExposureCtrlType$EnumUnboxingLocalUtility {
    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumExposureCtrlType.parse(string).ordinal() + 1;
    }

    public static String getString(final int constant) {
        return EnumExposureCtrlType.values()[constant - 1].string;
    }
}
