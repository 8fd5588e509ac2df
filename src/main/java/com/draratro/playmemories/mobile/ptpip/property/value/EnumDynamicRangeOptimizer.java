package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property DynamicRangeOptimizer, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumDynamicRangeOptimizer {
    Undefined(0, "Undefined"),
    Off(1, "Off"),
    DroPlusAuto(31, "D-Range Optimizer: Auto"),
    DroPlusLevel1(17, "Lv1"),
    DroPlusLevel5(21, "Lv5");

    public final int mValue;
    public final String mString;

    private EnumDynamicRangeOptimizer(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumDynamicRangeOptimizer valueOf(int i) {
        for (EnumDynamicRangeOptimizer value : values()) {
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
    public static EnumDynamicRangeOptimizer parse(String string) {
        for (EnumDynamicRangeOptimizer value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
