/*
 * Postview saving option as an IPropertyValue enum: integerValue returns the int code, isEqual
 * compares by identity, and the boolean and object accessors assert as not implemented.
 */
package com.draratro.playmemories.mobile.camera.postview;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumPostviewSavingOption
implements IPropertyValue
{
    Unknown(-1),
    /**
     * On is 0 and Off is 1, the reverse of a boolean reading, so compare codes against these
     * constants rather than treating them as flags.
     */
    On(0),
    Off(1);

    public final int mValue;

    private EnumPostviewSavingOption(final int value) {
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
