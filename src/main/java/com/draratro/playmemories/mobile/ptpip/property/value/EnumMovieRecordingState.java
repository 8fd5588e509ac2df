package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property MovieRecordingState, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumMovieRecordingState {
    Undefined(0, "Undefined"),
    NotRecording(1, "Not recording"),
    Recording(2, "Recording"),
    RecordingFailed(3, "Recording failed");

    public final int mValue;
    public final String mString;

    private EnumMovieRecordingState(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumMovieRecordingState valueOf(int i) {
        for (EnumMovieRecordingState value : values()) {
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
    public static EnumMovieRecordingState parse(String string) {
        for (EnumMovieRecordingState value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
