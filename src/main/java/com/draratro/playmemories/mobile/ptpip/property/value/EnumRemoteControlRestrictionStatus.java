package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property RemoteControlRestrictionStatus, with display labels. The camera reports 1 when remote
 * control is restricted (Full) and 0 when it is not (None), the raw values the multi screen's controllers read;
 * Undefined is 0xFFFF, off the camera's codes. The order (Undefined, None, Full) is the one ordinal readers rely on.
 * Only the low 16 bits are compared.
 */
public enum EnumRemoteControlRestrictionStatus {
    Undefined(0xFFFF, "Undefined"),
    None(0, "None"),
    Full(1, "Full");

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
