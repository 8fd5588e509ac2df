package com.draratro.playmemories.mobile.qr.data;

import com.draratro.playmemories.mobile.common.device.did.EnumRemoteControlSupport;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumFELockIndication;

/**
 * EnumFELockIndication with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class EnumQrDataComponent$EnumUnboxingLocalUtility {
    private EnumQrDataComponent$EnumUnboxingLocalUtility() {
    }

    public static String getMString(final int constant) {
        return EnumFELockIndication.values()[constant - 1].mString;
    }

    /** The X_PTP_RemoteControlSupport text that DigitalImagingDescription reads. */
    public static EnumRemoteControlSupport _parse(final String text) {
        return EnumRemoteControlSupport.parse(text);
    }
}
