package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumDeviceOverheatingState with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumDeviceOverheatingState$EnumUnboxingLocalUtility {
    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumDeviceOverheatingState.valueOf(value).ordinal() + 1;
    }
}
