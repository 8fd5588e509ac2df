/*
 * Packs a screen position, x from 0 to 639 and y from 0 to 479, into one int used as a control
 * value, with x in the high 16 bits and y in the low 16; getValue, equals and hashCode all work on
 * that packed int.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import androidx.constraintlayout.core.LinearSystem$$ExternalSyntheticOutline1;

import com.draratro.playmemories.mobile.ptpip.base.transaction.IControlValue;

import kotlin.collections.SetsKt;

public final class RangePosition implements IControlValue {
    public final int mValue;

    public RangePosition(int x, int y) {
        // Each bound is passed to SetsKt.isTrue before packing, so x and y are checked against
        // 0..639 and 0..479 in turn.
        SetsKt.isTrue(x >= 0);
        SetsKt.isTrue(y >= 0);
        SetsKt.isTrue(x <= 639);
        SetsKt.isTrue(y <= 479);
        // Integer.MIN_VALUE >> 15 is an arithmetic shift giving 0xFFFF0000, so only the high half
        // of x<<16 survives; for x=320, y=240 the value is 0x01400000 + 0x00F0 = 0x014000F0.
        this.mValue = (((Integer.MIN_VALUE >> 15) & (x << 16)) + (y & 65535));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RangePosition.class != obj.getClass() || this.mValue != ((RangePosition) obj).mValue) {
            return false;
        }
        return true;
    }

    @Override // com.draratro.playmemories.mobile.ptpip.base.transaction.IControlValue
    public final int getValue() {
        return this.mValue;
    }

    @Override
    public final int hashCode() {
        return this.mValue;
    }

    @Override
    public final String toString() {
        // Unpacks the halves again, so 0x014000F0 prints with x=320 and y=240.
        return LinearSystem$$ExternalSyntheticOutline1.m(new StringBuilder().append(String.format("value=0x%08X", Integer.valueOf(this.mValue))).append("(x=").append((this.mValue & ~0xffff) >> 16).append(", y="), ")", this.mValue & 65535);
    }
}
