package com.google.zxing.oned.rss;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumPixelShiftShootingMode;

/**
 * EnumPixelShiftShootingMode with each constant as an int (its ordinal + 1), the form RSSUtils holds it in, under the outline name it
 * calls (the outline of that name elsewhere holds another enum for its other callers).
 */
public final class zzaz$$ExternalSyntheticOutline0 {
    private zzaz$$ExternalSyntheticOutline0() {
    }

    public static String getMString(final int constant) {
        return EnumPixelShiftShootingMode.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumPixelShiftShootingMode.values()[constant - 1].mValue;
    }
}
