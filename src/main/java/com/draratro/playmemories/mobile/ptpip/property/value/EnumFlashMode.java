package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property FlashMode, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumFlashMode {
    Undefined(0, "Undefined"),
    AutoFlash(1, "Auto Flash"),
    FlashOff(2, "Flash off"),
    FillFlash(3, "Fill flash"),
    RedEyeAuto(4, "Red eye auto"),
    RedEyeFill(5, "Red eye fill"),
    ExternalSync(6, "External sync");

    public final int mValue;
    public final String mString;

    private EnumFlashMode(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumFlashMode valueOf(int i) {
        for (EnumFlashMode value : values()) {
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
    public static EnumFlashMode parse(String string) {
        for (EnumFlashMode value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
