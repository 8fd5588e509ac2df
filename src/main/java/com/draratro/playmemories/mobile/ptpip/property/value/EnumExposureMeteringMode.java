/*
 * Converts exposure-metering codes to constants and back through display labels. valueOf finds a
 * constant by its 16-bit code, toString returns the label, and parse reverses toString by exact
 * label match. Both lookups scan values() in order and fall back to Undefined.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

public enum EnumExposureMeteringMode {
    Undefined(0, "Undefined"),
    Average(1, "Average"),
    CenterWeightedAverage(2, "Center-weighted-average"),
    MultiSpot(3, "Multi-spot"),
    CenterSpot(4, "Center-spot"),
    Multi(32769, "Multi"),
    CenterWeighted(32770, "Center-weighted"),
    EntireScreenAvg(32771, "Entire Screen Avg."),
    SpotStandard(32772, "Spot : Standard"),
    SpotLarge(32773, "Spot : Large"),
    Highlight(32774, "Highlight");
    
    public final int mValue;
    public final String mString;

    private EnumExposureMeteringMode(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    /**
     * The label is returned, not the constant name, so CenterSpot prints as Center-spot.
     */
    public final String toString() {
        return this.mString;
    }

    public static EnumExposureMeteringMode valueOf(int i) {
        EnumExposureMeteringMode[] values = values();
        int length = values.length;
        for (int index = 0; index < length; index++) {
            EnumExposureMeteringMode mode = values[index];
            // Only the low 16 bits are compared: 0x18001 reduces to 32769 and gives Multi.
            if (mode.mValue == (i & 65535)) {
                return mode;
            }
        }
        zzih.toHexString(i);
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }

    /**
     * The reverse of toString: the constant with this label; an unknown label gives Undefined.
     */
    public static EnumExposureMeteringMode parse(final String string) {
        for (final EnumExposureMeteringMode value : values()) {
            // Matching is exact and case-sensitive; a null label matches nothing and gives
            // Undefined.
            if (value.mString.equals(string)) {
                return value;
            }
        }
        return Undefined;
    }
}
