package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * The camera's live-view image quality with each constant as an int, the form the menu's
 * EnumLiveviewImageQuality holds it in: 1 Undefined, 2 Low, 3 High. The camera's values are this
 * app's vendor codes (PTPIP-CODES): 0 Undefined, 1 Low, 2 High.
 */
public final class EnumLiveviewImageQuality$EnumUnboxingLocalUtility {
    private static final String[] STRINGS = {"Undefined", "Low", "High"};

    public static String getMString(final int constant) {
        return STRINGS[constant - 1];
    }

    public static int getMValue(final int constant) {
        return constant - 1;
    }
}
