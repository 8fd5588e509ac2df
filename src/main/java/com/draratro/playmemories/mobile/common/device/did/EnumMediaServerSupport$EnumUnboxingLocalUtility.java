package com.draratro.playmemories.mobile.common.device.did;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumIntervalRECStatus;

/**
 * EnumIntervalRECStatus with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class EnumMediaServerSupport$EnumUnboxingLocalUtility {
    private EnumMediaServerSupport$EnumUnboxingLocalUtility() {
    }

    public static String getMString(final int constant) {
        return EnumIntervalRECStatus.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumIntervalRECStatus.values()[constant - 1].mValue;
    }

    /** The X_PTP_MediaServerSupport text that DigitalImagingDescription reads. */
    public static EnumMediaServerSupport _parse(final String text) {
        return EnumMediaServerSupport.parse(text);
    }
}
