package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property PixelShiftShootingNumber, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumPixelShiftShootingNumber {
    Undefined(0, "Undefined"),
    Shots4(4, "4"),
    Shots16(16, "16");

    public final int mValue;
    public final String mString;

    private EnumPixelShiftShootingNumber(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumPixelShiftShootingNumber valueOf(int i) {
        for (EnumPixelShiftShootingNumber value : values()) {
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
    public static EnumPixelShiftShootingNumber parse(String string) {
        for (EnumPixelShiftShootingNumber value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
