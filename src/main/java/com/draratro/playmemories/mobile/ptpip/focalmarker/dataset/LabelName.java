/*
 * Holds a raw focal label value and renders it as text, scaled down by 100.
 */
package com.draratro.playmemories.mobile.ptpip.focalmarker.dataset;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class LabelName {
    public final int mLabelName;

    public LabelName(int i) {
        this.mLabelName = i;
    }

    public final String toString() {
        int i = this.mLabelName;
        // 65534 marks an infinite focal distance
        if (i == 65534) {
            return "\u221e";
        }
        // Keeps one floor-rounded decimal unless the value is a multiple of 100: 250 gives 2.5,
        // 1239 gives 12.3, and 300 gives 3.
        return new BigDecimal(i).divide(new BigDecimal(100), i % 100 == 0 ? 0 : 1, RoundingMode.FLOOR).toPlainString();
    }
}
