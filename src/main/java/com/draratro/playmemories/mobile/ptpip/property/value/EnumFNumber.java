package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property FNumber, with display labels (without the "F" that the screens put
 * before them). The numbers are this app's vendor codes (PTPIP-CODES); only the low 16 bits are
 * compared.
 */
public enum EnumFNumber {
    Undefined(0, "Undefined"),
    F1_4(140, "1.4"),
    F1_8(180, "1.8"),
    F2_0(200, "2.0"),
    F2_8(280, "2.8"),
    F3_5(350, "3.5"),
    F4_0(400, "4.0"),
    F5_6(560, "5.6"),
    F8_0(800, "8.0"),
    F11(1100, "11"),
    F16(1600, "16"),
    F22(2200, "22");

    public final int mValue;
    public final String mString;

    private EnumFNumber(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumFNumber valueOf(int i) {
        for (EnumFNumber value : values()) {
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
    public static EnumFNumber parse(String string) {
        for (EnumFNumber value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
