package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumPictureEffect with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumPictureEffect$EnumUnboxingLocalUtility {
    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumPictureEffect.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String getMString(final int constant) {
        return EnumPictureEffect.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumPictureEffect.values()[constant - 1].mValue;
    }

    /**
     * The model name (key) of constant k of the help-guide black list of 43 models, which has neither a help guide
     * nor a lens link. The names are not in the tree: each key stays empty, which no model name that reaches the
     * comparison equals, so no model is left out.
     */
    public static String getMKey(final int constant) {
        return HELP_GUIDE_BLACK_LIST_KEYS[constant - 1];
    }

    private static final String[] HELP_GUIDE_BLACK_LIST_KEYS = new String[43];

    static {
        java.util.Arrays.fill(HELP_GUIDE_BLACK_LIST_KEYS, "");
    }
}
