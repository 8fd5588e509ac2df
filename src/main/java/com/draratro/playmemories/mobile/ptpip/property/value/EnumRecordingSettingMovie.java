package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property RecordingSettingMovie, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumRecordingSettingMovie {
    Undefined(0, "Undefined"),
    Setting60p50M(1, "60p 50M"),
    Setting30p50M(2, "30p 50M"),
    Setting24p50M(3, "24p 50M");

    public final int mValue;
    public final String mString;

    private EnumRecordingSettingMovie(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumRecordingSettingMovie valueOf(int i) {
        for (EnumRecordingSettingMovie value : values()) {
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
    public static EnumRecordingSettingMovie parse(String string) {
        for (EnumRecordingSettingMovie value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
