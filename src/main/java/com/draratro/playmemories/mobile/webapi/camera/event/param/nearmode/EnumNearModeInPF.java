/*
 * Maps near-mode strings to constants and back: parse finds the constant whose mString equals the
 * input, and toString returns that same mString, so the two round-trip.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumNearModeInPF implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    On("On"),
    Off("Off");

    public final String mString;

    private EnumNearModeInPF(final String str) {
        this.mString = str;
    }

    /**
     * Searches values() in declaration order with case-sensitive equals, so "Off" is found after
     * Unknown, Empty and On are checked, and "" gives Empty. Inputs such as "off" or null match
     * nothing and reach the assert call, and Unknown is returned if that call comes back.
     */
    public static EnumNearModeInPF parse(final String type) {
        for (final EnumNearModeInPF value : values()) {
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
        // Compares identity, so only this same constant is equal, never a value of another type
        // with the same text.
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
