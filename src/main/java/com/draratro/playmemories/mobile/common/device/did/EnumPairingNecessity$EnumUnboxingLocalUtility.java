package com.draratro.playmemories.mobile.common.device.did;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumIrisModeSetting;

/**
 * EnumIrisModeSetting with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class EnumPairingNecessity$EnumUnboxingLocalUtility {
    private EnumPairingNecessity$EnumUnboxingLocalUtility() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse$1(final String string) {
        return EnumIrisModeSetting.parse(string).ordinal() + 1;
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumIrisModeSetting.valueOf(value).ordinal() + 1;
    }

    public static String getDescription(final int constant) {
        return EnumIrisModeSetting.values()[constant - 1].description;
    }
}
