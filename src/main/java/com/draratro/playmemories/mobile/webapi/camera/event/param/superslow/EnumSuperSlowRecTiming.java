/*
 * Converts the timing text a camera reports for super slow recording into enum constants and back.
 * Each constant keeps its exact text: parse maps text to a constant, toString returns the text,
 * and isEqual compares constants by identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.superslow;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumSuperSlowRecTiming implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),

    StartTrigger("Start Trigger"),
    EndTrigger("End Trigger"),
    EndTriggerHalf("End Trigger Half"),
    ;

    private EnumSuperSlowRecTiming(final String string) {
        mString = string;
    }

    public final String mString;

    /**
     * Scans every constant with case-sensitive String.equals. "End Trigger Half" gives
     * EndTriggerHalf and "" gives Empty. "end trigger" or null matches nothing and reaches the
     * AdbAssert call, and Unknown is returned if that call returns.
     */
    public static EnumSuperSlowRecTiming parse(final String value) {
        for (final EnumSuperSlowRecTiming at : values()) {
            if (at.mString.equals(value)) {
                return at;
            }
        }

        AdbAssert.shouldNeverReachHereThrow();
        return Unknown;
    }

    @Override
    public final String toString() {
        return mString;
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
        // Enum constants are singletons, so identity is equality.
        return this == value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }
}
