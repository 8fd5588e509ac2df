package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumRecordingSettingMovie with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumRecordingSettingMovie$EnumUnboxingLocalUtility {
    public static String getMString(final int constant) {
        return EnumRecordingSettingMovie.values()[constant - 1].mString;
    }
}
