/*
 * Converts view angle mode text from a camera into enum constants and back. parse finds a constant
 * by its exact text, and toString returns that text.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumViewAngleMode implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    Wide("Wide"),
    Medium("Medium"),
    Narrow("Narrow"),
    /**
     * Java identifiers cannot begin with a digit, so "24mm" is held by the constant mm24, and
     * likewise for 35mm and 50mm.
     */
    mm24("24mm"),
    mm35("35mm"),
    mm50("50mm");

    private EnumViewAngleMode(final String string) {
        mString = string;
    }

    public final String mString;

    /**
     * Case-sensitive match on each constant's text: "35mm" gives mm35 and "" gives Empty. Null or
     * unlisted text reaches the AdbAssert call, after which Unknown is returned.
     */
    public static EnumViewAngleMode parse(final String value) {
        for (final EnumViewAngleMode at : values()) {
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
        return this == value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }
}
