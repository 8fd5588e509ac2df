package com.google.zxing.oned.rss;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumSettingSaveReadState;

/**
 * EnumSettingSaveReadState with each constant as an int (its ordinal + 1), the form RSSUtils holds it in, under the outline name it
 * calls (the outline of that name elsewhere holds another enum for its other callers).
 */
public final class RecyclerView$5$$ExternalSyntheticOutline0 {
    private RecyclerView$5$$ExternalSyntheticOutline0() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumSettingSaveReadState.parse(string).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumSettingSaveReadState.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumSettingSaveReadState.values()[constant - 1].mValue;
    }
}
