/*
 * Maps timing codes to constants with labels. valueOf reads a code through its low 8 bits,
 * toString returns the label, and parse maps a label back, each falling back to Undefined.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

public enum EnumHFRRECTiming {
    Undefined(0, "Undefined"),
    StartTrigger(1, "Start Trigger"),
    EndTrigger(2, "End Trigger"),
    SpotTrigger(3, "Spot Trigger"),
    EndTriggerHalf(4, "End Trigger Half");
    
    public final int mValue;
    public final String mString;

    private EnumHFRRECTiming(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumHFRRECTiming valueOf(int i) {
        EnumHFRRECTiming[] values = values();
        int length = values.length;
        for (int index = 0; index < length; index++) {
            EnumHFRRECTiming timing = values[index];
            // Only the low byte counts: 257 reduces to 1 and gives StartTrigger, while 5 matches
            // nothing and ends at Undefined after SetsKt.shouldNeverReachHere.
            if (timing.mValue == (i & 255)) {
                return timing;
            }
        }
        zzih.toHexString(i);
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }

    /**
     * The reverse of toString: the constant with this label; an unknown label gives Undefined.
     */
    public static EnumHFRRECTiming parse(final String string) {
        for (final EnumHFRRECTiming value : values()) {
            // Labels must match exactly, including case and spaces, as in End Trigger Half.
            if (value.mString.equals(string)) {
                return value;
            }
        }
        return Undefined;
    }
}
