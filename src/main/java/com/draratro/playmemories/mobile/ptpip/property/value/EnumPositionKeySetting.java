package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property PositionKeySetting, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumPositionKeySetting {
    Undefined(0, "Undefined"),
    DialPosition(1, "Dial position"),
    PCRemote(2, "PC remote");

    public final int mValue;
    public final String mString;

    private EnumPositionKeySetting(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumPositionKeySetting valueOf(int i) {
        for (EnumPositionKeySetting value : values()) {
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
    public static EnumPositionKeySetting parse(String string) {
        for (EnumPositionKeySetting value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
