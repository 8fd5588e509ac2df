package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * The focus position the camera reports for manual focus: a plain count, printed as it is.
 */
public class RangeFocalPosition
{
    public final int mValue;

    private RangeFocalPosition(final int value)
    {
        mValue = value;
    }

    public static RangeFocalPosition valueOf(final int value)
    {
        return new RangeFocalPosition(value);
    }

    @Override
    public String toString()
    {
        return Integer.toString(mValue);
    }
}
