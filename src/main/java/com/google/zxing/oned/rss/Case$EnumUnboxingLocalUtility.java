package com.google.zxing.oned.rss;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumLocationInfoLink;

/**
 * EnumLocationInfoLink with each constant as an int (its ordinal + 1), the form RSSUtils holds it in, under the outline name it
 * calls (the outline of that name elsewhere holds another enum for its other callers).
 */
public final class Case$EnumUnboxingLocalUtility {
    private Case$EnumUnboxingLocalUtility() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumLocationInfoLink.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumLocationInfoLink.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumLocationInfoLink.values()[constant - 1].mValue;
    }
}
