package com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * Grid lines over the live view, kept in preferences as mValue (nothing stored = Off). The
 * numbers are those the other remote screen stores under the same preference.
 */
public enum EnumGridLine
implements IPropertyValue
{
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
    public final int integerValue() {
        return mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }
}
