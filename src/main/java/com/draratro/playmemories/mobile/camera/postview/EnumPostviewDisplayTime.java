/*
 * Postview display time choices as int codes behind IPropertyValue; integerValue returns the code,
 * isEqual compares by identity, and booleanValue and objectValue assert as not implemented.
 */
package com.draratro.playmemories.mobile.camera.postview;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumPostviewDisplayTime
implements IPropertyValue
{
    Unknown(-1),
    Off(0),
    For2Sec(2),
    /**
     * On's code is Integer.MAX_VALUE and integerValue returns it unchanged, so comparing codes
     * ranks it above For2Sec's 2.
     */
    On(Integer.MAX_VALUE);

    public final int mValue;

    private EnumPostviewDisplayTime(final int value) {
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
