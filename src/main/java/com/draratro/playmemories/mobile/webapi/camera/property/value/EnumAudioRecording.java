/*
 * Lists the audio recording settings reported by the camera and parses their raw strings into
 * constants. Constants compare by identity, and toString gives back the raw string.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumAudioRecording implements IPropertyValue {
    Unknown("Unknown"),
    /**
     * Returned for null or empty input, kept apart from Unknown so that a missing value differs
     * from an unrecognized one.
     */
    Empty(""),
    On("On"),
    Off("Off");

    public String mString;

    private EnumAudioRecording(final String string) {
        this.mString = string;
    }

    /**
     * Exact, case-sensitive match against each constant's string; e.g. "On" returns On. An
     * unmatched string is written into Unknown.mString, so Unknown then prints that string, and
     * every holder of Unknown sees the latest one.
     */
    public static EnumAudioRecording parse(final String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        for (final EnumAudioRecording v : values()) {
            if (v.mString.equals(string)) {
                return v;
            }
        }
        AdbAssert.shouldNeverReachHereThrow();
        Unknown.mString = string;
        return Unknown;
    }

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        AdbAssert.notImplemented();
        return 0;
    }

    @Override
    public final boolean isEqual(final IPropertyValue value) {
        return this == value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return this.mString;
    }
}
