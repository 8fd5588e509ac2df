package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property PictureProfile, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumPictureProfile {
    Undefined(0, "Undefined"),
    Off(1, "Off"),
    PP1(2, "PP1"),
    PP2(3, "PP2"),
    PP3(4, "PP3");

    public final int mValue;
    public final String mString;

    private EnumPictureProfile(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumPictureProfile valueOf(int i) {
        for (EnumPictureProfile value : values()) {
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
    public static EnumPictureProfile parse(String string) {
        for (EnumPictureProfile value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
