/*
 * Converts tracking focus status text into enum constants and back, each constant holding its
 * exact text. parse scans by string match, toString returns the stored text, and isEqual compares
 * constants by identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.tracking;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumTrackingFocusStatus implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),

    Tracking("Tracking"),
    NotTracking("Not Tracking"),
    ;

    private EnumTrackingFocusStatus(final String string) {
        mString = string;
    }

    public final String mString;

    /**
     * Matching is exact and case-sensitive: "Not Tracking" gives NotTracking and "" gives Empty.
     * Null or other text reaches the AdbAssert call, after which Unknown is returned.
     */
    public static EnumTrackingFocusStatus parse(final String value) {
        for (final EnumTrackingFocusStatus at : values()) {
            if (at.mString.equals(value)) {
                return at;
            }
        }

        AdbAssert.shouldNeverReachHere();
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
        // A constant equals only itself, because each enum constant exists once.
        return this == value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }
}
