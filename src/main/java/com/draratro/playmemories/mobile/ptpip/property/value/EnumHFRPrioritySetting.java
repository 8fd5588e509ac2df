package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property HFRPrioritySetting, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumHFRPrioritySetting {
    Undefined(0, "Undefined"),
    QualityPriority(1, "Quality priority"),
    ShootTimePriority(2, "Shoot time priority");

    public final int mValue;
    public final String mString;

    private EnumHFRPrioritySetting(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumHFRPrioritySetting valueOf(int i) {
        for (EnumHFRPrioritySetting value : values()) {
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
    public static EnumHFRPrioritySetting parse(String string) {
        for (EnumHFRPrioritySetting value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
