/*
 * Lists the selfie choices, each with the int it is stored as. integerValue returns that int, and
 * isEqual compares constants by identity.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.selfie;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Selfie (mirrored live view) setting, kept in preferences as mValue (nothing stored = Off).
 */
public enum EnumSelfie
implements IPropertyValue
{
    Unknown(-1),
    /**
     * Off is 1 and On is 2, so no constant here carries 0.
     */
    Off(1),
    On(2);

    public final int mValue;

    private EnumSelfie(final int value) {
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
     * Identity is enough because each constant exists once; any other IPropertyValue is unequal.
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
