package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property HFRRecordingState, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumHFRRecordingState {
    Undefined(0, "Undefined"),
    Idle(1, "Idle"),
    Standby(2, "Standby"),
    Buffering(3, "Buffering"),
    Recording(4, "Recording");

    public final int mValue;
    public final String mString;

    private EnumHFRRecordingState(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumHFRRecordingState valueOf(int i) {
        for (EnumHFRRecordingState value : values()) {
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
    public static EnumHFRRecordingState parse(String string) {
        for (EnumHFRRecordingState value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
