/*
 * Holds an immutable long size whose text form is its plain decimal, with equality and hashing
 * based on that value alone.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

public final class RangePredictedMaximumFileSize {
    private final long mValue;

    public RangePredictedMaximumFileSize(long value) {
        this.mValue = value;
    }

    public final String toString() {
        return Long.toString(this.mValue);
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
        if (this.mValue != ((RangePredictedMaximumFileSize) o).mValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low 32 by XOR, the same mix Long.hashCode uses; for
        // example, 0x1_00000005 hashes to 5 ^ 1 = 4.
        return (int) (this.mValue ^ (this.mValue >>> 32));
    }
}
