/*
 * Status values for loading location info, from Unknown (-1) through None and Loading to Loaded
 * (2), with the integer code exposed through integerValue for use as a property value.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.location;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumLocationInfoStatus implements IPropertyValue {
    Unknown(-1),
    None(0),
    Loading(1),
    Loaded(2);

    private EnumLocationInfoStatus(int value) {
        mValue = value;
    }

    public boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    public int integerValue() {
        return mValue;
    }

    /**
     * Matches only the identical constant; booleanValue and objectValue are not supported for this
     * type.
     */
    public boolean isEqual(IPropertyValue value) {
        return (this == value);
    }

    public Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    public final int mValue;
}
