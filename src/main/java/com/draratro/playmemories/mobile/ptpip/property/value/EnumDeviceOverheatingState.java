package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property DeviceOverheatingState, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumDeviceOverheatingState {
    Undefined(0, "Undefined"),
    NotOverheating(1, "Not overheating"),
    PreOverheating(2, "Pre-overheating"),
    Overheating(3, "Overheating");

    public final int mValue;
    public final String mString;

    private EnumDeviceOverheatingState(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumDeviceOverheatingState valueOf(int i) {
        for (EnumDeviceOverheatingState value : values()) {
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
    public static EnumDeviceOverheatingState parse(String string) {
        for (EnumDeviceOverheatingState value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
