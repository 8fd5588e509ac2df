package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property SettingSaveReadState, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumSettingSaveReadState {
    Undefined(0, "Undefined"),
    Idle(1, "Idle"),
    Reading(2, "Reading"),
    Saving(3, "Saving");

    public final int mValue;
    public final String mString;

    private EnumSettingSaveReadState(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumSettingSaveReadState valueOf(int i) {
        for (EnumSettingSaveReadState value : values()) {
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
    public static EnumSettingSaveReadState parse(String string) {
        for (EnumSettingSaveReadState value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
