/*
 * Maps focus-mode codes to constants with display labels. valueOf finds a constant by the low 16
 * bits of a code, toString returns the label, and parse maps a label back. Both lookups scan
 * values() in order and return Undefined when nothing matches.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

public enum EnumFocusMode {
    Undefined(0, "Undefined"),
    MF(1, "Manual(MF)"),
    AF_S(2, "Automatic(AF_S)"),
    AutomaticMacro(3, "Automatic Macro(close-up)"),
    AF_C(32772, "Continuous AF(AF_C)"),
    AF_A(32773, "Auto(AF_A)"),
    DMF(32774, "Direct Manual Focus(DMF)"),
    MF_R(32775, "Manual Focus Reverse(MF_R)"),
    AF_D(32776, "(AF-D)"),
    PF(32777, "Preset Focus(PF)");
    
    public final int mValue;
    public final String mString;

    private EnumFocusMode(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    /**
     * Prints the label, so AF_C shows as Continuous AF(AF_C), which parse accepts back.
     */
    public final String toString() {
        return this.mString;
    }

    public static EnumFocusMode valueOf(int i) {
        EnumFocusMode[] values = values();
        int length = values.length;
        for (int index = 0; index < length; index++) {
            EnumFocusMode mode = values[index];
            // Masking with 65535 drops the higher bits: 0x10002 reduces to 2 and gives AF_S.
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
    public static EnumFocusMode parse(final String string) {
        for (final EnumFocusMode value : values()) {
            // The match is exact and case-sensitive; a null label gives Undefined.
            if (value.mString.equals(string)) {
                return value;
            }
        }
        return Undefined;
    }
}
