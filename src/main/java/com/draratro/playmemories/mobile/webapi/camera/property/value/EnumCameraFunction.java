/*
 * Lists the camera's function modes, parses them from raw strings and compares them by identity.
 * toString returns the raw string, so a constant can be sent back as it was received.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumCameraFunction implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    RemoteShooting("Remote Shooting"),
    ContentsTransfer("Contents Transfer"),
    OtherFunction("Other Function");
    
    /**
     * Final, so parse never rewrites it, and Unknown keeps printing "Unknown" whatever input
     * failed to match.
     */
    public final String mString;

    private EnumCameraFunction(final String string) {
        this.mString = string;
    }

    /**
     * Null or empty input gives Empty. Otherwise an exact match such as "Contents Transfer" gives
     * ContentsTransfer, and anything else reaches the assertion and falls back to Unknown.
     */
    public static EnumCameraFunction parse(final String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        for (final EnumCameraFunction v : values()) {
            if (v.mString.equals(string)) {
                return v;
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
