/*
 * Device location modes, each with an int code, usable as a property value through IPropertyValue.
 * Only integerValue and isEqual give real answers; the boolean and object accessors assert as not
 * implemented and return false or null.
 */
package com.draratro.playmemories.mobile.camera.postview;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumLocationMode
implements IPropertyValue
{
    Unknown(-1),
    LocationModeOff(0),
    LocationModeSensorsOnly(1),
    LocationModeBatterySaving(2),
    LocationModeHighAccuracy(3),
    LocationModeGps(4);

    public final int mValue;

    private EnumLocationMode(final int value) {
        mValue = value;
    }

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        return mValue;
    }

    /**
     * Identity comparison: a value of any other IPropertyValue type, or null, is never equal.
     */
    @Override
    public final boolean isEqual(final IPropertyValue another) {
        return this == another;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }
}
