/*
 * Holds a colour temperature in kelvin, checks its low 16 bits against 2500 to 9900, and prints it
 * rounded down to a 100 K step.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.draratro.playmemories.mobile.info.connection.CameraConnectionHistory;

public class RangeColorTemperature
{
    public final int mValue;

    private static final int sMin = 2500;

    private static final int sMax = 9900;

    private static final int sStep = 100;

    public RangeColorTemperature(final int value)
    {
        final int newValue = 0xFFFF & value;
        CameraConnectionHistory.isTrue(sMin <= newValue, "sMin <= value");
        CameraConnectionHistory.isTrue(newValue <= sMax, "value <= sMax");
        // The unmasked value is stored, so toString's own range test can still reject a value with
        // higher bits set and print an empty string.
        mValue = value;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if ((null == obj) || (RangeColorTemperature.class != obj.getClass()))
        {
            return false;
        }
        final RangeColorTemperature that = (RangeColorTemperature) obj;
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
        if ((sMin <= mValue) && (mValue <= sMax))
        {
            // The offset from sMin is floored to a multiple of sStep: 5678 gives (3178 / 100) *
            // 100 + 2500 = 5600K.
            return Integer.toString((((mValue - sMin) / sStep) * sStep) + sMin) + "K";
        }
        else
        {
            return "";
        }
    }
}
