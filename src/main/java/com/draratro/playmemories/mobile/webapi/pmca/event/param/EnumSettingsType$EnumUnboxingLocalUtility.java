package com.draratro.playmemories.mobile.webapi.pmca.event.param;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumCompressionSetting;

/**
 * EnumCompressionSetting with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class EnumSettingsType$EnumUnboxingLocalUtility {
    private EnumSettingsType$EnumUnboxingLocalUtility() {
    }

    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumCompressionSetting.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String getMString(final int constant) {
        return EnumCompressionSetting.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumCompressionSetting.values()[constant - 1].mValue;
    }
}
