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

<<<<<<< HEAD
    /** A string join the optimizer placed here: a builder holding the three strings in order. */
    public static StringBuilder m(final String first, final String second, final String third) {
        final StringBuilder builder = new StringBuilder(first);
=======
    /** An outlined piece of text building the optimizer filed here: a new builder holding the three texts. */
    public static StringBuilder m(final String first, final String second, final String third) {
        final StringBuilder builder = new StringBuilder();
        builder.append(first);
>>>>>>> s3-info
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
