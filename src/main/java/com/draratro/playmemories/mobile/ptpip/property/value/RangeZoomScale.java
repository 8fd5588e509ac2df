/*
 * Holds a zoom scale in thousandths and prints it as a factor with one decimal.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RangeZoomScale
{
    public final int mValue;

    public RangeZoomScale(final int value)
    {
        mValue = value;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if ((null == obj) || (RangeZoomScale.class != obj.getClass()))
        {
            return false;
        }
        final RangeZoomScale that = (RangeZoomScale) obj;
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
        // Divides by 1000 and keeps one decimal, rounding toward negative infinity: 2350 gives
        // 2.3, 1000 gives 1.0 and -1250 gives -1.3. toPlainString avoids exponent notation.
        return (new BigDecimal(mValue)).divide(new BigDecimal(1000), 1, RoundingMode.FLOOR).toPlainString();
    }
}
