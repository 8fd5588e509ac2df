/*
 * Status values for the location client, each holding a fixed integer code from Unknown (-1) to
 * Connected (2) that integerValue returns, so a constant can serve as a camera property value.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.location;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumLocationClientStatus implements IPropertyValue {
    Unknown(-1),
    None(0),
    Connecting(1),
    Connected(2);

    private EnumLocationClientStatus(int value) {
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
     * Identity comparison, so only the same constant matches; a value of any other type never
     * does.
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
