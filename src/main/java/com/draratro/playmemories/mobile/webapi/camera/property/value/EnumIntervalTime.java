/*
 * Lists interval times in seconds, parses integers into constants and renders them as localized
 * seconds labels.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumIntervalTime implements IPropertyValue {
    /**
     * Unknown and Empty both start at 0, so while Unknown still holds 0, parse(0) returns Unknown,
     * the first match, rather than Empty.
     */
    Unknown(0),
    Empty(0),
    Sec1(1),
    Sec2(2),
    Sec5(5),
    Sec10(10),
    Sec30(30),
    Sec60(60);

    public int mValue;

    private EnumIntervalTime(final int value) {
        this.mValue = value;
    }

    /**
     * Scans in declaration order; e.g. parse(5) gives Sec5. An unlisted number such as 3 is stored
     * in Unknown.mValue and Unknown is returned.
     */
    public static EnumIntervalTime parse(final int value) {
        for (final EnumIntervalTime v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        AdbAssert.shouldNeverReachHere();
        Unknown.mValue = value;
        return Unknown;
    }

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        return this.mValue;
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
        // A value of 0 prints the constant name, and any other value uses the seconds format; e.g.
        // Sec30 formats with 30, and Unknown holding 3 formats with 3.
        if (this.mValue == 0) {
            return this.name();
        } else {
            return App.mInstance.getString(R.string.STRID_remote_setting_second, this.mValue);
        }
    }
}
