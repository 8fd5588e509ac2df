/*
 * Lists continuous shooting modes as raw strings from the camera and parses them into constants
 * that compare by identity and print back as those strings.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.EnumSet;

public enum EnumContShootingMode implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    Single("Single"),
    Continuous("Continuous"),
    /**
     * The raw string ends with a period and must match exactly, period included.
     */
    SpdPriorityCont("Spd Priority Cont."),
    Burst("Burst"),
    MotionShot("MotionShot");

    public String mString;

    static {
        EnumSet.of(Continuous, SpdPriorityCont);
    }

    private EnumContShootingMode(final String string) {
        this.mString = string;
    }

    /**
     * Null or empty gives Empty, and otherwise the first exact match wins; e.g. "Burst" gives
     * Burst. An unmatched string is written into Unknown.mString before Unknown is returned, so
     * its toString echoes the unrecognized mode.
     */
    public static EnumContShootingMode parse(final String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        for (final EnumContShootingMode v : values()) {
            if (v.mString.equals(string)) {
                return v;
            }
        }
        AdbAssert.shouldNeverReachHere();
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
