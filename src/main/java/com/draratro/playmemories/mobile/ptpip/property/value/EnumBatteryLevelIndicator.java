package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property BatteryLevelIndicator, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumBatteryLevelIndicator {
    Undefined(0, "Undefined"),
    DummyBattery(1, "Dummy"),
    Level1_4(2, "1/4"),
    Level2_4(3, "2/4"),
    Level3_4(4, "3/4"),
    Level4_4(5, "4/4"),
    PowerSupply(16, "Power supply");

    public final int mValue;
    public final String mString;

    private EnumBatteryLevelIndicator(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumBatteryLevelIndicator valueOf(int i) {
        for (EnumBatteryLevelIndicator value : values()) {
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
    public static EnumBatteryLevelIndicator parse(String string) {
        for (EnumBatteryLevelIndicator value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
