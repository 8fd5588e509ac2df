package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property AFMFHoldButtonEnableStatus, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumAFMFHoldButtonEnableStatus {
    Undefined(0, "Undefined"),
    Disable(1, "Disable"),
    Enable(2, "Enable");

    public final int mValue;
    public final String mString;

    private EnumAFMFHoldButtonEnableStatus(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumAFMFHoldButtonEnableStatus valueOf(int i) {
        for (EnumAFMFHoldButtonEnableStatus value : values()) {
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
    public static EnumAFMFHoldButtonEnableStatus parse(String string) {
        for (EnumAFMFHoldButtonEnableStatus value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
