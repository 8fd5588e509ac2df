/*
 * Holds a focal position with its allowed range. The no-argument form sets all three values to -1
 * to mark them as not known, and isValid tells a usable reading from that.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

public final class FocalPosition {
    public final int mCurrentFocalPosition;
    public final int mMax;
    public final int mMin;

    public FocalPosition(final int currentFocalPosition, final int min, final int max) {
        this.mCurrentFocalPosition = currentFocalPosition;
        this.mMin = min;
        this.mMax = max;
    }

    public FocalPosition() {
        this.mCurrentFocalPosition = -1;
        this.mMax = -1;
        this.mMin = -1;
    }

    /**
     * True only when the current position is not -1 and lies within min and max inclusive. For
     * example, 50 in (0, 100) is valid, while 120 in (0, 100) and the default object are not.
     */
    public final boolean isValid() {
        return this.mCurrentFocalPosition != -1
                && this.mMin <= this.mCurrentFocalPosition
                && this.mCurrentFocalPosition <= this.mMax;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(this.mCurrentFocalPosition)
                .append(" ( ")
                .append(this.mMin)
                .append(", ")
                .append(this.mMax)
                .append(" )")
                .toString();
    }
}
