package com.google.zxing.qrcode.decoder;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRPrioritySetting;

/**
 * EnumHFRPrioritySetting with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class ErrorCorrectionLevel$EnumUnboxingLocalUtility {
    private ErrorCorrectionLevel$EnumUnboxingLocalUtility() {
    }

    public static String getMString(final int constant) {
        return EnumHFRPrioritySetting.values()[constant - 1].mString;
    }
}
