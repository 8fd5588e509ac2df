/*
 * Wraps a 32-bit live view position packed as x in the upper 16 bits and y in the lower 16 bits.
 * It is compared and hashed by that raw word.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.draratro.playmemories.mobile.info.connection.CameraConnectionHistory;

import java.util.Locale;

public class RangeLiveviewArea{
    public final int mValue;

    public RangeLiveviewArea(final int value) {
        int newValue = value & 0xFFFFFFFF;
        CameraConnectionHistory.isTrue(newValue >= 0, "MIN <= value");
        CameraConnectionHistory.isTrue(
                newValue <= 0xFFFFFFFFL, "value <= MAX");
        mValue = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || RangeLiveviewArea.class != object.getClass()) {
            return false;
        }
        return mValue == ((RangeLiveviewArea) object).mValue;
    }

    public int hashCode() {
        return mValue;
    }

    public String toString() {
        // 0x00400030 prints x=64, y=48. Because >> keeps the sign, a word with the top bit set
        // gives a negative x. Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "x=%d, y=%d", (mValue & 0xFFFF0000) >> 16, mValue & 0xFFFF);
    }
}
