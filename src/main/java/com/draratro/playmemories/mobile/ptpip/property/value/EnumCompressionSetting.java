package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property CompressionSetting, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumCompressionSetting {
    Undefined(0, "Undefined"),
    Standard(2, "Standard"),
    Fine(3, "Fine"),
    ExtraFine(4, "Extra fine"),
    RawJpeg(19, "RAW+JPEG"),
    Raw(16, "RAW");

    public final int mValue;
    public final String mString;

    private EnumCompressionSetting(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumCompressionSetting valueOf(int i) {
        for (EnumCompressionSetting value : values()) {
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
    public static EnumCompressionSetting parse(String string) {
        for (EnumCompressionSetting value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
