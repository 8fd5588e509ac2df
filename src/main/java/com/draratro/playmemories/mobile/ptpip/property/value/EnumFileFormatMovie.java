package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property FileFormatMovie, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumFileFormatMovie {
    Undefined(0, "Undefined"),
    XAVCS(1, "XAVC S"),
    MP4(2, "MP4"),
    AVCHD(3, "AVCHD");

    public final int mValue;
    public final String mString;

    private EnumFileFormatMovie(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumFileFormatMovie valueOf(int i) {
        for (EnumFileFormatMovie value : values()) {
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
    public static EnumFileFormatMovie parse(String string) {
        for (EnumFileFormatMovie value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
