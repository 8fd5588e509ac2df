package com.google.zxing.oned.rss;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumShootModeForMR;

/**
 * EnumShootModeForMR with each constant as an int (its ordinal + 1), the form RSSUtils holds it in, under the outline name it
 * calls (the outline of that name elsewhere holds another enum for its other callers).
 */
public final class InvalidationTracker$$ExternalSyntheticOutline0 {
    private InvalidationTracker$$ExternalSyntheticOutline0() {
    }

    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumShootModeForMR.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String getMString(final int constant) {
        return EnumShootModeForMR.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumShootModeForMR.values()[constant - 1].mValue;
    }
}
