/*
 * Holds a still-image aspect and size as two strings, set directly or split from one
 * space-separated string, which toString rebuilds.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.still;

import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

public final class StillSize {
    public final String mStillSize;
    public final String mStillAspect;

    /**
     * Takes aspect first and size second, the reverse of the field order.
     */
    public StillSize(final String stillAspect, final String stillSize) {
        this.mStillSize = stillSize;
        this.mStillAspect = stillAspect;
    }

    public StillSize(final ArbitraryString candidate) {
        // "4:3 20M" gives aspect "4:3" and size "20M". Input with no space throws
        // ArrayIndexOutOfBoundsException at array[1].
        final String[] array = candidate.mString.split(" ");
        this.mStillAspect = array[0];
        this.mStillSize = array[1];
    }

    @Override
    public final String toString() {
        return this.mStillAspect + " " + this.mStillSize;
    }
}
