package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property AspectRatio, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumAspectRatio {
    Undefined(0, "Undefined"),
    AspectRatio3_2(1, "3:2"),
    AspectRatio16_9(2, "16:9"),
    AspectRatio4_3(3, "4:3"),
    AspectRatio1_1(4, "1:1");

    public final int mValue;
    public final String mString;

    private EnumAspectRatio(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumAspectRatio valueOf(int i) {
        for (EnumAspectRatio value : values()) {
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
    public static EnumAspectRatio parse(String string) {
        for (EnumAspectRatio value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
