package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property ZoomTypeStatus, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumZoomTypeStatus {
    Undefined(0, "Undefined"),
    OpticalZoom(1, "Optical zoom"),
    SmartZoom(2, "Smart zoom"),
    ClearImageZoom(3, "Clear image zoom"),
    DigitalZoom(4, "Digital zoom");

    public final int mValue;
    public final String mString;

    private EnumZoomTypeStatus(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumZoomTypeStatus valueOf(int i) {
        for (EnumZoomTypeStatus value : values()) {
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
    public static EnumZoomTypeStatus parse(String string) {
        for (EnumZoomTypeStatus value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
