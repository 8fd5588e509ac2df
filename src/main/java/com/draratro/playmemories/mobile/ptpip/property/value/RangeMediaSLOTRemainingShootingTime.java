/*
 * Holds a remaining shooting time in seconds and formats it as hours and minutes, with the text
 * capped at 100 hours.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.draratro.playmemories.mobile.info.connection.CameraConnectionHistory;

public class RangeMediaSLOTRemainingShootingTime {
    public final int mValue;

    public RangeMediaSLOTRemainingShootingTime(final int value) {
        int newValue = value & 0xFFFFFFFF;
        CameraConnectionHistory.isTrue(newValue >= 0, "MIN <= value");
        CameraConnectionHistory.isTrue(newValue <= 0xFFFFFFFFL, "value <= MAX");
        mValue = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || RangeMediaSLOTRemainingShootingTime.class != object.getClass()) {
            return false;
        }
        return mValue == ((RangeMediaSLOTRemainingShootingTime) object).mValue;
    }

    public int hashCode() {
        return mValue;
    }

    public String toString() {
        int value1 = mValue;
        // 5430 s gives 1 hour. Subtracting 3600 leaves 1830, and dividing by 60 gives 30 minutes,
        // printed as " 1h30m" with space padding.
        int value2 = value1 / 60 / 60;
        value1 -= (value2 * 60 * 60);
        value1 = value1 / 60;
        // 360000 s is exactly 100 hours, so that value still prints as hours and minutes while
        // anything larger prints > 100h. Leftover seconds are dropped.
        if (mValue <= 360000) {
            return String.format("%2dh%2dm", new Object[]{ Integer.valueOf(value2), Integer.valueOf(value1) });
        }
        return "> 100h";
    }
}
