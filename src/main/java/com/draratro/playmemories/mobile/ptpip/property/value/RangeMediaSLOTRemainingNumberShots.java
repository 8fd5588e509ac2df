/*
 * Holds a non-negative count as an immutable int whose text form is capped at four digits, with
 * equality and hashing based on the count alone.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

public final class RangeMediaSLOTRemainingNumberShots {
    private final int mValue;

    public RangeMediaSLOTRemainingNumberShots(int value) {
        int masked = value & ~0;
        // Asserts that the count is not negative.
        AdbAssert.isTrue$2598ce0d(masked >= 0);
        AdbAssert.isTrue$2598ce0d(masked == value);
        this.mValue = value;
    }

    @Override
    public final String toString() {
        // Counts of 10000 or more print as 9999. For example, 12345 gives "9999" and 42 gives
        // "42".
        if (this.mValue < 10000) {
            return Integer.toString(this.mValue);
        }
        return "9999";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        if (this.mValue != ((RangeMediaSLOTRemainingNumberShots) o).mValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.mValue;
    }
}
