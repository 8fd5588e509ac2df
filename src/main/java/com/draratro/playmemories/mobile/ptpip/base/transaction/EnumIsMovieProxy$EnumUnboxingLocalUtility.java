package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewDisplayEffect;

/**
 * EnumLiveViewDisplayEffect with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class EnumIsMovieProxy$EnumUnboxingLocalUtility {
    private EnumIsMovieProxy$EnumUnboxingLocalUtility() {
    }

    public static String getMString(final int constant) {
        return EnumLiveViewDisplayEffect.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumLiveViewDisplayEffect.values()[constant - 1].mValue;
    }
}
