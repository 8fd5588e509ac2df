package com.draratro.playmemories.mobile.ptpipremotecontrol.property.location;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * Location information setting for pictures saved from the camera, kept in preferences as mValue (nothing stored = Off). The numbers are those the
 * other remote screen stores under the same preference. ResIdTable reads On at ordinal 1 and
 * Off at ordinal 2.
 */
public enum EnumLocationSetting
implements IPropertyValue
{
    Unknown(-1),
    On(2),
    Off(1);

    public final int mValue;

    private EnumLocationSetting(final int value) {
        mValue = value;
    }

    @Override
    public final int integerValue() {
        return mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }
}
