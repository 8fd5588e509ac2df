package com.google.firebase.crashlytics.internal.common;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumAELockIndication;

/**
 * EnumAELockIndication with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class DataTransportState$EnumUnboxingLocalUtility {
    private DataTransportState$EnumUnboxingLocalUtility() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumAELockIndication.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumAELockIndication.values()[constant - 1].mString;
    }
}
