package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumMovieRecSelfTimerStatus with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumMovieRecSelfTimerStatus$EnumUnboxingLocalUtility {
    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumMovieRecSelfTimerStatus.parse(string).ordinal() + 1;
    }

    public static int getValue(final int constant) {
        return EnumMovieRecSelfTimerStatus.values()[constant - 1].value;
    }

    public static String name(final int constant) {
        return EnumMovieRecSelfTimerStatus.values()[constant - 1].string;
    }
}
