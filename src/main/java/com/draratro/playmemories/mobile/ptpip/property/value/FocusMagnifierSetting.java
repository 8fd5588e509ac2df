package com.draratro.playmemories.mobile.ptpip.property.value;

import androidx.constraintlayout.core.LinearSystem$$ExternalSyntheticOutline1;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class FocusMagnifierSetting {
    public final long mValue;

    public FocusMagnifierSetting(final long value) {
        this.mValue = value;
    }

    // Upper 32 bits hold the ratio in tenths, the lower 32 bits the position as two 16-bit values.
    @Override
    public final String toString() {
        // Example: 0x0000000F00020003 prints "Ratio=1.5, Position(2, 3)". The int cast happens
        // before the shift, so if bit 31 is set the first coordinate comes out negative.
        return LinearSystem$$ExternalSyntheticOutline1.m(new StringBuilder("Ratio=").append(new BigDecimal((this.mValue & -4294967296L) >> 32).divide(BigDecimal.TEN, 1, RoundingMode.FLOOR).toPlainString()).append(", Position(").append((int) (this.mValue & 4294901760L) >> 16).append(", "), ")", (int) (this.mValue & 65535L));
    }
}
