/*
 * Wraps a raw camera int for tuning along an A/B axis, checks its low byte when it is built, and
 * renders it as a direction letter with a step count. Equality and hashing use the raw value
 * alone.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import kotlin.collections.SetsKt;

public final class RangeBiaxialFineTuningABDirection {
    public final int mValue;

    // Values up to 137 are whole steps around 128, larger values are quarter steps around 192.
    public RangeBiaxialFineTuningABDirection(final int value) {
        mValue = value;
        // Up to 137 the low byte must be at least 119, and above that at most 228; each check's
        // result goes to SetsKt.isTrue.
        if (value <= 137) {
            SetsKt.isTrue(120 + -1 <= (mValue & 255));
        } else {
            SetsKt.isTrue((mValue & 255) <= 228);
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && RangeBiaxialFineTuningABDirection.class == obj.getClass()) {
            return mValue == ((RangeBiaxialFineTuningABDirection) obj).mValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return mValue;
    }

    @Override
    public final String toString() {
        double factor = 0.25;
        if (mValue <= 137) {
            // For example, 125 gives "B3", 130 gives "A2", and 128 gives "0".
            if (128 > mValue) {
                return "B" + Integer.toString(128 - mValue);
            }
            if (mValue > 128) {
                return "A" + Integer.toString(mValue - 128);
            }
        } else {
            // For example, 190 gives "B0.5", 196 gives "A1.0", and 192 gives "0".
            if (192 > mValue) {
                return "B" + Double.toString((mValue <= 137 ? 1.0d : factor) * (192 - mValue));
            }
            if (mValue > 192) {
                StringBuilder sb = new StringBuilder();
                sb.append("A");
                if (mValue <= 137) {
                    factor = 1.0d;
                }
                sb.append(Double.toString(factor * (mValue - 192)));
                return sb.toString();
            }
        }
        return "0";
    }
}
