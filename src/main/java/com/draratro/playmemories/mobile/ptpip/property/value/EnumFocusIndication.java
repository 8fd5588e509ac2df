package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property FocusIndication, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared. FocusStatusController reads the
 * ordinal: blinking for the two not-focused states.
 */
public enum EnumFocusIndication {
    Undefined(0, "Undefined"),
    Unlocked(1, "Unlocked"),
    Focused(2, "Focused"),
    NotFocused(3, "Not focused"),
    Focusing(4, "Focusing"),
    TrackingFocused(5, "Focused, following the subject"),
    TrackingNotFocused(6, "Not focused, following the subject");

    public final int mValue;
    public final String mString;

    private EnumFocusIndication(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumFocusIndication valueOf(int i) {
        for (EnumFocusIndication value : values()) {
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
    public static EnumFocusIndication parse(String string) {
        for (EnumFocusIndication value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
