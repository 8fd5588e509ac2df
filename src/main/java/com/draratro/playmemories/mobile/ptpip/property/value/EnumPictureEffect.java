package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property PictureEffect, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumPictureEffect {
    Undefined(0, "Undefined"),
    Off(1, "Off"),
    ToyCamera(2, "Toy camera"),
    PopColor(3, "Pop color"),
    Posterization(4, "Posterization"),
    RetroPhoto(5, "Retro photo");

    public final int mValue;
    public final String mString;

    private EnumPictureEffect(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumPictureEffect valueOf(int i) {
        for (EnumPictureEffect value : values()) {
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
    public static EnumPictureEffect parse(String string) {
        for (EnumPictureEffect value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
