package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property MediaSLOTStatus, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumMediaSLOTStatus {
    Undefined(0, "Undefined"),
    OK(1, "OK"),
    NoCard(2, "No card"),
    CardError(3, "Card error");

    public final int mValue;
    public final String mString;

    private EnumMediaSLOTStatus(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumMediaSLOTStatus valueOf(int i) {
        for (EnumMediaSLOTStatus value : values()) {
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
    public static EnumMediaSLOTStatus parse(String string) {
        for (EnumMediaSLOTStatus value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
