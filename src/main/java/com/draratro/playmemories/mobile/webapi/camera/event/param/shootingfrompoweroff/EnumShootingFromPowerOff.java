/*
 * Maps the on/off strings for shooting from power-off to constants and back. parse finds the
 * constant whose mString equals the input, and toString returns mString, so the two round-trip.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumShootingFromPowerOff implements IPropertyValue {
    Unknown("Unknown"),
    /**
     * Matches only the empty string and is kept apart from Unknown, which parse returns when
     * nothing matches.
     */
    Empty(""),
    On("On"),
    Off("Off");

    public final String mString;

    private EnumShootingFromPowerOff(final String str) {
        this.mString = str;
    }

    /**
     * Linear, case-sensitive search in declaration order: "On" returns On after two misses. "ON"
     * or null matches nothing and reaches the assert call, and Unknown is returned if that call
     * comes back.
     */
    public static EnumShootingFromPowerOff parse(final String type) {
        for (final EnumShootingFromPowerOff value : values()) {
            if (value.mString.equals(type)) {
                return value;
            }
        }
        AdbAssert.shouldNeverReachHereThrow();
        return Unknown;
    }

    @Override
    public final String toString() {
        return this.mString;
    }

    @Override
    public final boolean isEqual(final IPropertyValue value) {
        // Compares identity, so a constant of another enum with the same string is not equal.
        return this == value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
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
}
