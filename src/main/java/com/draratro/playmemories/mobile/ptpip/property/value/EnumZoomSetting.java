package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property ZoomSetting, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumZoomSetting {
    Undefined(0, "Undefined"),
    OpticalZoomOnly(1, "Optical zoom only"),
    SmartZoomOnly(2, "Smart zoom only"),
    ClearImageZoom(3, "Clear image zoom"),
    DigitalZoom(4, "Digital zoom");

    public final int mValue;
    public final String mString;

    private EnumZoomSetting(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumZoomSetting valueOf(int i) {
        for (EnumZoomSetting value : values()) {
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
    public static EnumZoomSetting parse(String string) {
        for (EnumZoomSetting value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
