package com.draratro.playmemories.mobile.utility.permission;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumImageSize$EnumUnboxingLocalUtility;

/**
 * The image size values (EnumImageSize, each constant as its ordinal + 1) under the name an optimizer gave this
 * helper; the still image size menu and its status icon call it. EnumImageSize$EnumUnboxingLocalUtility does the work.
 */
public final class EnumPermission$EnumUnboxingLocalUtility {
    private EnumPermission$EnumUnboxingLocalUtility() {
    }

    public static int _valueOf(final int value) {
        return EnumImageSize$EnumUnboxingLocalUtility._valueOf(value);
    }

    public static String getMString(final int constant) {
        return EnumImageSize$EnumUnboxingLocalUtility.getMString(constant);
    }
}
