/*
 * Lists the beep settings reported by the camera as raw strings and parses them into constants
 * that compare by identity and print back as those strings.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumBeepMode implements IPropertyValue {
    Unknown("Unknown"),
    /**
     * Returned for null or empty input, kept apart from Unknown.
     */
    Empty(""),
    On("On"),
    Off("Off"),
    /**
     * The raw value contains a space, so parse matches only "Shutter Only" written exactly that
     * way.
     */
    ShutterOnly("Shutter Only"),
    Silent("Silent"),
    Limited("Limited");

    public String mString;

    private EnumBeepMode(final String string) {
        this.mString = string;
    }

    /**
     * The first exact match in declaration order wins; e.g. "Silent" gives Silent. An unmatched
     * string is stored in Unknown.mString, so Unknown then prints that string.
     */
    public static EnumBeepMode parse(final String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        for (final EnumBeepMode v : values()) {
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
