/*
 * Keeps a shooting file info word without checking it. getValue extracts its low 15 bits, while
 * equality, hashing and toString use the whole word, shown in hex through
 * CameraConnectionHistory.toHexString.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.draratro.playmemories.mobile.info.connection.CameraConnectionHistory;

public class RangeShootingFileInfo
{
    public final int mValue;

    public RangeShootingFileInfo(final int value)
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
        if ((null == obj) || (RangeShootingFileInfo.class != obj.getClass()))
        {
            return false;
        }
        final RangeShootingFileInfo that = (RangeShootingFileInfo) obj;
        return mValue == that.mValue;
    }

    public int getValue() {
        // Bits 15 and up are dropped: 0x00018005 gives 5.
        int result = 0x00007FFF & mValue;
        // The raw word in hex and the extracted result are passed to CameraConnectionHistory.trace
        // before the result is returned.
        CameraConnectionHistory.trace(CameraConnectionHistory.toHexString(mValue), Integer.valueOf(result));
        return result;
    }

    @Override
    public int hashCode()
    {
        return mValue;
    }

    @Override
    public String toString()
    {
        return CameraConnectionHistory.toHexString(mValue);
    }
}
