package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * How long the postview is shown, kept in preferences as mValue under the same key and numbers as
 * the other remote screen (On has no limit). ResIdTable reads Off, 2 seconds and On at ordinals 1
 * to 3.
 */
public enum EnumPostviewDisplayTime
implements IPropertyValue
{
    Unknown(-1),
    Off(0),
    For2Sec(2),
    On(Integer.MAX_VALUE);

    public final int mValue;

    private EnumPostviewDisplayTime(final int value) {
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
