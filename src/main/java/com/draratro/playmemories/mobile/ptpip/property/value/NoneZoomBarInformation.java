/*
 * Unpacks a 32-bit zoom bar word into a total box count (top byte), the current box (next byte)
 * and a zoom position inside that box (low 16 bits). Each part is checked against its range with
 * CameraConnectionHistory.isTrue. The raw word is kept in mValue, and equality, hashing and the
 * hex text all use only that word.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.draratro.playmemories.mobile.info.connection.CameraConnectionHistory;

public class NoneZoomBarInformation
{
    public final int mTotalBoxNumber;

    public final int mCurrentBoxNumber;

    public final int mZoomPositionInCurrentBox;

    public final int mValue;

    // [0,255]
    private static final int START_RANGE_INCLUSIVE = 0x000000;

    private static final int END_RANGE_INCLUSIVE = 0x0000FF;

    // [0,100]
    private static final int ZOOM_POSITION_MIN = 0x00;

    private static final int ZOOM_POSITION_MAX = 0x64;

    public NoneZoomBarInformation(final int value)
    {
        // The mask keeps the sign bit and >> 24 carries it, so a word with the top bit set yields
        // a negative count that fails the lower-bound check.
        mTotalBoxNumber = (0xFF00_0000 & value) >> 24;
        CameraConnectionHistory.isTrue(START_RANGE_INCLUSIVE <= mTotalBoxNumber, "BOX_NUMBER_MIN <= mTotalBoxNumber");
        CameraConnectionHistory.isTrue(mTotalBoxNumber <= END_RANGE_INCLUSIVE, "mTotalBoxNumber <= BOX_NUMBER_MAX");

        // Example: 0x03020032 gives total 3, current 2 and position 0x32, which is 50 within the 0
        // to 100 range.
        mCurrentBoxNumber = (0x00FF_0000 & value) >> 16;
        CameraConnectionHistory.isTrue(START_RANGE_INCLUSIVE <= mCurrentBoxNumber, "BOX_NUMBER_MIN <= mCurrentBoxNumber");
        CameraConnectionHistory.isTrue(mCurrentBoxNumber <= END_RANGE_INCLUSIVE, "mCurrentBoxNumber <= BOX_NUMBER_MAX");

        mZoomPositionInCurrentBox = (0x0000_FFFF & value);
        CameraConnectionHistory.isTrue(ZOOM_POSITION_MIN <= mZoomPositionInCurrentBox, "ZOOM_POSITION_MIN <= mZoomPositionInCurrentBox");
        CameraConnectionHistory.isTrue(mZoomPositionInCurrentBox <= ZOOM_POSITION_MAX, "mZoomPositionInCurrentBox <= ZOOM_POSITION_MAX");

        mValue = value;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if ((null == obj) || (NoneZoomBarInformation.class != obj.getClass()))
        {
            return false;
        }

        final NoneZoomBarInformation that = (NoneZoomBarInformation) obj;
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
        // Eight upper-case hex digits, e.g. 03020032; a negative word prints in its
        // two's-complement form.
        return String.format("%08X", mValue);
    }
}
