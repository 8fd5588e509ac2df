package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMagnifierButtonEnableStatus;

/**
 * EnumFocusMagnifierButtonEnableStatus with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class EnumDeviceType$EnumUnboxingLocalUtility {
    private EnumDeviceType$EnumUnboxingLocalUtility() {
    }

    public static String getMString(final int constant) {
        return EnumFocusMagnifierButtonEnableStatus.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumFocusMagnifierButtonEnableStatus.values()[constant - 1].mValue;
    }
}
