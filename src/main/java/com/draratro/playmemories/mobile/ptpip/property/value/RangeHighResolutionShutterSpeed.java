package com.draratro.playmemories.mobile.ptpip.property.value;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * HighResolutionShutterSpeed: the low 32 bits hold the numerator and the high 32 bits the
 * denominator, shown with one decimal as the remote screen shows it (13 over 10 gives "1.3").
 */
public final class RangeHighResolutionShutterSpeed {
    public final long mValue;

    /**
     * The callers pass null for the marker of a Kotlin synthetic constructor; it carries nothing.
     */
    public RangeHighResolutionShutterSpeed(final long value, final DefaultConstructorMarker marker) {
        mValue = value;
    }

    /**
     * -1 (all bits set) means there is no value, and a zero denominator has no quotient: both give "".
     */
    @Override
    public String toString() {
        final long denominator = mValue >>> 32;
        if (mValue == -1L || denominator == 0) {
            return "";
        }
        return new BigDecimal((double) (mValue & 0xFFFFFFFFL) / denominator).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
