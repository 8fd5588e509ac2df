package com.draratro.playmemories.mobile.common;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumAWBLockIndication;

/**
 * EnumAWBLockIndication with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class Serializer$EnumFileName$EnumUnboxingLocalUtility {
    private Serializer$EnumFileName$EnumUnboxingLocalUtility() {
    }

    public static String getMString(final int constant) {
        return EnumAWBLockIndication.values()[constant - 1].mString;
    }
}
