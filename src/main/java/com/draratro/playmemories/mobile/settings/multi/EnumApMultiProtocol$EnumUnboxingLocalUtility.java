package com.draratro.playmemories.mobile.settings.multi;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumAspectRatio;

/**
 * EnumAspectRatio with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class EnumApMultiProtocol$EnumUnboxingLocalUtility {
    private EnumApMultiProtocol$EnumUnboxingLocalUtility() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumAspectRatio.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumAspectRatio.values()[constant - 1].mString;
    }
}
