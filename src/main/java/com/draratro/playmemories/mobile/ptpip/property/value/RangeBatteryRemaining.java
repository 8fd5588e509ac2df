/*
 * Wraps a battery level reading. The constructor checks that its low byte is a percentage from 0
 * to 100 or the unknown marker 0xFF, and toString renders it as a percent or as untaken.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.draratro.playmemories.mobile.info.connection.CameraConnectionHistory;

public class RangeBatteryRemaining
{
    public final int mValue;

    private static final int LEVEL_UNKNOWN = 0xFF;

    private static final int sMin = 0;

    private static final int sMax = 100;

    public RangeBatteryRemaining(final int value)
    {
        final int newValue = 0xFF & value;
        CameraConnectionHistory.isTrue(sMin <= newValue, "sMin <= value");
        // 0xFF passes as well as 0 to 100, since it is the unknown-level marker that toString
        // prints as untaken.
        CameraConnectionHistory.isTrue((newValue <= sMax) || (LEVEL_UNKNOWN == newValue), "value <= sMax");
        // The full int is stored, not the masked byte, so toString and equals also see any higher
        // bits.
        mValue = value;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if ((null == obj) || (RangeBatteryRemaining.class != obj.getClass()))
        {
            return false;
        }

        final RangeBatteryRemaining that = (RangeBatteryRemaining) obj;
        return mValue == that.mValue;
    }

    @Override
    public int hashCode()
    {
        return mValue;
    }

    @Override
    public String toString()
    {
        if (LEVEL_UNKNOWN == mValue)
        {
            return "untaken";
        }
        else
        {
            // E.g. 75 prints as 75%.
            return Integer.toString(mValue) + "%";
        }
    }
}
