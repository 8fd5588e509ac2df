package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property RemoteControlRestrictionStatus, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumRemoteControlRestrictionStatus {
    Undefined(0, "Undefined"),
    None(1, "None"),
    Full(2, "Full");

    public final int mValue;
    public final String mString;

    private EnumRemoteControlRestrictionStatus(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumRemoteControlRestrictionStatus valueOf(int i) {
        for (EnumRemoteControlRestrictionStatus value : values()) {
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
    public static EnumRemoteControlRestrictionStatus parse(String string) {
        for (EnumRemoteControlRestrictionStatus value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
