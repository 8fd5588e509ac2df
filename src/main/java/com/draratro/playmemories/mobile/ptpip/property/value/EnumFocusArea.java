package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property FocusArea, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumFocusArea {
    Undefined(0, "Undefined"),
    Wide(1, "Wide"),
    Zone(2, "Zone"),
    Center(3, "Center"),
    FlexibleSpot(4, "Flexible Spot");

    public final int mValue;
    public final String mString;

    private EnumFocusArea(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumFocusArea valueOf(int i) {
        for (EnumFocusArea value : values()) {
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
    public static EnumFocusArea parse(String string) {
        for (EnumFocusArea value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
