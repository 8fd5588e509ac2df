package com.draratro.playmemories.mobile.info.helpguide.url;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecSelfTimerContinuous;

/**
 * EnumMovieRecSelfTimerContinuous with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class EnumHelpGuideBlackList$EnumUnboxingLocalUtility {
    private EnumHelpGuideBlackList$EnumUnboxingLocalUtility() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumMovieRecSelfTimerContinuous.parse(string).ordinal() + 1;
    }

    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values$1() {
        final int[] values = new int[EnumMovieRecSelfTimerContinuous.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static int getValue(final int constant) {
        return EnumMovieRecSelfTimerContinuous.values()[constant - 1].value;
    }

    public static String name(final int constant) {
        return EnumMovieRecSelfTimerContinuous.values()[constant - 1].string;
    }
}
