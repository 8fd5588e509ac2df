package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property FNumber, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumFNumber {
    Undefined(0, "Undefined"),
    F1_4(140, "F1.4"),
    F1_8(180, "F1.8"),
    F2_0(200, "F2.0"),
    F2_8(280, "F2.8"),
    F3_5(350, "F3.5"),
    F4_0(400, "F4.0"),
    F5_6(560, "F5.6"),
    F8_0(800, "F8.0"),
    F11(1100, "F11"),
    F16(1600, "F16"),
    F22(2200, "F22");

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
