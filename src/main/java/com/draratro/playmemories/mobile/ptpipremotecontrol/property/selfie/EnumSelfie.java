package com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * Selfie (mirrored live view) setting, kept in preferences as mValue (nothing stored = Off). The numbers are those the
 * other remote screen stores under the same preference. ResIdTable reads On at ordinal 1 and
 * Off at ordinal 2.
 */
public enum EnumSelfie
implements IPropertyValue
{
    Unknown(-1),
    On(2),
    Off(1);

    public final int mValue;

    private EnumSelfie(final int value) {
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
