package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumPositionKeySetting with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumPositionKeySetting$EnumUnboxingLocalUtility {
    public static String getMString(final int constant) {
        return EnumPositionKeySetting.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumPositionKeySetting.values()[constant - 1].mValue;
    }

    /** A string join the optimizer placed here: a builder holding the three strings in order. */
    public static StringBuilder m(final String first, final String second, final String third) {
        final StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
