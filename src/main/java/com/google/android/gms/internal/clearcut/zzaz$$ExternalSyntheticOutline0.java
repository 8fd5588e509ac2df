package com.google.android.gms.internal.clearcut;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomSetting;

/**
 * EnumZoomSetting with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class zzaz$$ExternalSyntheticOutline0 {
    private zzaz$$ExternalSyntheticOutline0() {
    }

    public static String getMString(final int constant) {
        return EnumZoomSetting.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumZoomSetting.values()[constant - 1].mValue;
    }
}
