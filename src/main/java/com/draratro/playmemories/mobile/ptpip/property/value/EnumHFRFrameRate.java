package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property HFRFrameRate, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumHFRFrameRate {
    Undefined(0, "Undefined"),
    Fps240(1, "240fps"),
    Fps480(2, "480fps"),
    Fps960(3, "960fps");

    public final int mValue;
    public final String mString;

    private EnumHFRFrameRate(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumHFRFrameRate valueOf(int i) {
        for (EnumHFRFrameRate value : values()) {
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
    public static EnumHFRFrameRate parse(String string) {
        for (EnumHFRFrameRate value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
