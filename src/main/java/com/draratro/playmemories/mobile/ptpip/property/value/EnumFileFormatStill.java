package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property FileFormatStill, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumFileFormatStill {
    Undefined(0, "Undefined"),
    JPEG(1, "JPEG"),
    RAW(2, "RAW"),
    RAW_JPEG(3, "RAW+JPEG"),
    RAW_HEIF(4, "RAW+HEIF"),
    HEIF(5, "HEIF");

    public final int mValue;
    public final String mString;

    private EnumFileFormatStill(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumFileFormatStill valueOf(int i) {
        for (EnumFileFormatStill value : values()) {
            if (value.mValue == (i & 65535)) {
                return value;
            }
        }
        zzih.toHexString(i);
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }

    /**
     * The reverse of toString: an unknown label gives Undefined.
     */
    public static EnumFileFormatStill parse(String string) {
        for (EnumFileFormatStill value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
