package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property JPEGQuality, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumJPEGQuality {
    Undefined(0, "Undefined"),
    ExtraFine(1, "Extra fine"),
    Fine(2, "Fine"),
    Standard(3, "Standard"),
    Light(4, "Light");

    public final int mValue;
    public final String mString;

    private EnumJPEGQuality(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumJPEGQuality valueOf(int i) {
        for (EnumJPEGQuality value : values()) {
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
    public static EnumJPEGQuality parse(String string) {
        for (EnumJPEGQuality value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
