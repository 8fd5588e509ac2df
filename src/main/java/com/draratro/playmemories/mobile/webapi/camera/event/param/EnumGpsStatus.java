/*
 * Enumerates the GPS status texts a camera reports and maps each raw string back to its constant.
 * Only isEqual and toString give results; the other value accessors go through
 * AdbAssert.notImplemented.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumGpsStatus implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    Triangulating("Triangulating"),
    Searching("Searching");

    public final String mString;

    private EnumGpsStatus(final String string) {
        this.mString = string;
    }

    /**
     * Matches the string exactly and case-sensitively against each constant's text, in declaration
     * order. Null or an unlisted text matches nothing, so AdbAssert.shouldNeverReachHereThrow is
     * called and Unknown is returned if that call returns.
     */
    public static EnumGpsStatus parse(final String str) {
        for (final EnumGpsStatus flag : EnumGpsStatus.values()) {
            if (flag.mString.equals(str)) {
                return flag;
            }
        }
        AdbAssert.shouldNeverReachHereThrow();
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

    /**
     * Constants are singletons, so reference comparison is enough.
     */
    @Override
    public final boolean isEqual(final IPropertyValue other) {
        return this == other;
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
