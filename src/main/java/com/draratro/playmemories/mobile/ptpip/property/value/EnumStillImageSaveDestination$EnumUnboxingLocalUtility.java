package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumStillImageSaveDestination with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumStillImageSaveDestination$EnumUnboxingLocalUtility {
    public static String getMString(final int constant) {
        return EnumStillImageSaveDestination.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumStillImageSaveDestination.values()[constant - 1].mValue;
    }

    /** The format filled with the first count arguments (the name is the Kotlin call it stands for). */
    public static String m(final Object[] args, final int count, final String format, final String call) {
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }
}
