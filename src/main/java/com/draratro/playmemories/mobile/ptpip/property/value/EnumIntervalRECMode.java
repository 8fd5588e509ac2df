package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property IntervalRECMode, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumIntervalRECMode {
    Undefined(0, "Undefined"),
    Off(1, "Off"),
    On(2, "On");

    public final int mValue;
    public final String mString;

    private EnumIntervalRECMode(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumIntervalRECMode valueOf(int i) {
        for (EnumIntervalRECMode value : values()) {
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
    public static EnumIntervalRECMode parse(String string) {
        for (EnumIntervalRECMode value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
