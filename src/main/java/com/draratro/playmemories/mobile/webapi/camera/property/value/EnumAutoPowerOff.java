/*
 * Lists the camera's auto power-off delays in seconds, parses integers into constants and renders
 * them as localized labels.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumAutoPowerOff implements IPropertyValue {
    /**
     * Unknown and Empty both start at -1, so while Unknown still holds -1, parse(-1) returns
     * Unknown, the first match in declaration order.
     */
    Unknown(-1),
    Empty(-1),
    Off(0),
    Sec10(10),
    Sec20(20),
    Sec60(60);

    public int mValue;

    private EnumAutoPowerOff(final int value) {
        this.mValue = value;
    }

    /**
     * Scans in declaration order; e.g. parse(20) yields Sec20. An unlisted number, say 30, is
     * stored in Unknown.mValue and Unknown is returned, so integerValue then reports 30.
     */
    public static EnumAutoPowerOff parse(final int value) {
        for (final EnumAutoPowerOff v : values()) {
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
        // -1 prints the constant name, 0 prints the localized off string, and any other value uses
        // the seconds format; e.g. Sec10 formats with 10.
        if (this.mValue == -1) {
            return this.name();
        } else if (this.mValue == 0) {
            return App.mInstance.getString(R.string.STRID_CMN_OFF);
        } else {
            return App.mInstance.getString(R.string.STRID_remote_setting_second, this.mValue);
        }
    }
}
