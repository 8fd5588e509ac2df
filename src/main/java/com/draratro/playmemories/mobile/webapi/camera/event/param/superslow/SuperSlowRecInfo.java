/*
 * Holds a number/denominator pair for super slow recording, where -1 in either part marks the pair
 * as invalid.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.superslow;

public final class SuperSlowRecInfo {
    public SuperSlowRecInfo(final int number, final int denom) {
        mNumber = number;
        mDenom = denom;
    }

    public final boolean isValid() {
        // For example, (3, 10) is valid and prints "3 / 10", while (3, -1) is invalid. (0, 0) also
        // passes this check.
        return mNumber != -1 && mDenom != -1;
    }

    public final int mNumber;
    public final int mDenom;

    @Override
    public final String toString() {
        return mNumber + " / " + mDenom;
    }
}
