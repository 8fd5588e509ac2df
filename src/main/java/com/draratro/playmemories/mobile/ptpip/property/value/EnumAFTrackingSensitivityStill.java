package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property AFTrackingSensitivityStill, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumAFTrackingSensitivityStill {
    Undefined(0, "Undefined"),
    Locked(1, "1(Locked on)"),
    Level2(2, "2"),
    Standard(3, "3(Standard)"),
    Level4(4, "4"),
    Responsive(5, "5(Responsive)");

    public final int mValue;
    public final String mString;

    private EnumAFTrackingSensitivityStill(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumAFTrackingSensitivityStill valueOf(int i) {
        for (EnumAFTrackingSensitivityStill value : values()) {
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
    public static EnumAFTrackingSensitivityStill parse(String string) {
        for (EnumAFTrackingSensitivityStill value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
