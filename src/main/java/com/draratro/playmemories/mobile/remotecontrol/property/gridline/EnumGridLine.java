/*
 * Lists the grid-line overlay choices, each with the int it is stored as. integerValue hands that
 * int to the property interface, and isEqual compares by identity, because each enum constant is a
 * single instance.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.gridline;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Grid lines over the live view, kept in preferences as mValue (nothing stored = Off).
 */
public enum EnumGridLine
implements IPropertyValue
{
    /**
     * Unknown carries -1, below every real choice (0 to 3).
     */
    Unknown(-1),
    Off(0),
    RuleOf3rdsGrid(1),
    SquareGrid(2),
    DiagAndSquareGrid(3);

    public final int mValue;

    private EnumGridLine(final int value) {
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
     * An IPropertyValue of another type, or another constant, is never equal.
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
