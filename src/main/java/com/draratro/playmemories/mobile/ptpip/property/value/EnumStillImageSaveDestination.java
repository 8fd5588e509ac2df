package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property StillImageSaveDestination, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumStillImageSaveDestination {
    Undefined(0, "Undefined"),
    HostDevice(1, "Host device"),
    Camera(16, "Camera"),
    HostAndCamera(17, "Host device and camera");

    public final int mValue;
    public final String mString;

    private EnumStillImageSaveDestination(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumStillImageSaveDestination valueOf(int i) {
        for (EnumStillImageSaveDestination value : values()) {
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
    public static EnumStillImageSaveDestination parse(String string) {
        for (EnumStillImageSaveDestination value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
