/*
 * Touch-focus modes as property values: integerValue returns each constant's number, isEqual
 * compares identity, and the boolean and object accessors are unsupported.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumTouchFocus implements IPropertyValue
{
    /**
     * Unknown uses -1, outside the 0 to 2 range of the other modes.
     */
    Unknown(-1),
    TouchAf(0),
    LockOnAf(1),
    TouchShutter(2);

    public final int mValue;

    private EnumTouchFocus(int value)
    {
        mValue = value;
    }

    @Override
    public final boolean booleanValue()
    {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final int integerValue()
    {
        return mValue;
    }

    @Override
    public final boolean isEqual(IPropertyValue aValue)
    {
        return (this == aValue);
    }

    @Override
    public final Object objectValue()
    {
        AdbAssert.notImplemented();
        return null;
    }
}
