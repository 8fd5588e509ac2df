/*
 * Converts wireless flash setting text into enum constants and back. Each constant stores its
 * exact text for parse and toString, and isEqual compares constants by identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumWirelessFlashSetting implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),

    On("On"),
    Off("Off"),
    ;

    private EnumWirelessFlashSetting(final String string) {
        mString = string;
    }

    public final String mString;

    /**
     * Exact, case-sensitive scan: "On" gives On, "" gives Empty, and "on" or null matches nothing.
     * Those reach the AdbAssert call, and Unknown is returned if it returns.
     */
    public static EnumWirelessFlashSetting parse(final String value) {
        for (final EnumWirelessFlashSetting at : values()) {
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
        // Identity is enough because each enum constant is unique.
        return this == value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

}
