package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property CreativeStyle, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumCreativeStyle {
    Undefined(0, "Undefined"),
    Standard(1, "Standard"),
    Vivid(2, "Vivid"),
    Portrait(3, "Portrait"),
    Landscape(4, "Landscape"),
    Sunset(5, "Sunset"),
    BlackWhite(6, "B/W");

    public final int mValue;
    public final String mString;

    private EnumCreativeStyle(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumCreativeStyle valueOf(int i) {
        for (EnumCreativeStyle value : values()) {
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
    public static EnumCreativeStyle parse(String string) {
        for (EnumCreativeStyle value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
