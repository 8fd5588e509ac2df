/*
 * Lists focus modes, parses raw camera strings into constants compared by identity and prints them
 * back as those strings.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumFocusMode implements IPropertyValue {
    Unknown("Unknown"),
    /**
     * Stands for no value and is returned for null or empty input; this enum has no Empty
     * constant.
     */
    Na(""),
    /**
     * Constant names use underscores where the raw strings use hyphens, so parse must be given
     * "AF-S", not "AF_S".
     */
    AF_S("AF-S"),
    AF_C("AF-C"),
    MF("MF"),
    DMF("DMF"),
    PF("PF"),
    AF_A("AF-A");

    public String mString;

    private EnumFocusMode(final String string) {
        this.mString = string;
    }

    /**
     * e.g. "DMF" yields DMF. Unmatched input is stored into Unknown.mString and Unknown is
     * returned.
     */
    public static EnumFocusMode parse(final String string) {
        if (TextUtils.isEmpty(string)) {
            return Na;
        }
        for (final EnumFocusMode v : values()) {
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
