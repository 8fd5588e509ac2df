/*
 * Holds the current still quality and the list of available ones. It is built from constants or
 * from raw strings converted one by one with EnumStillQuality.parse.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.still;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumStillQuality;

public final class StillQuality {
    public final EnumStillQuality mCurrentStillQuality;
    public final EnumStillQuality[] mAvailableStillQuality;

    /**
     * Stores the given array reference itself, so the caller still shares it.
     */
    public StillQuality(final EnumStillQuality currentStillQuality, final EnumStillQuality[] availableStillQuality) {
        this.mCurrentStillQuality = currentStillQuality;
        this.mAvailableStillQuality = availableStillQuality;
    }

    public StillQuality(final String currentStillQuality, final String[] availableStillQualityArray) {
        this.mCurrentStillQuality = EnumStillQuality.parse(currentStillQuality);

        // Converts entries index by index, keeping the input's length and order. An empty array
        // gives an empty result, and a null array throws NullPointerException at length.
        this.mAvailableStillQuality = new EnumStillQuality[availableStillQualityArray.length];
        for (int i = 0; i < availableStillQualityArray.length; i++) {
            this.mAvailableStillQuality[i] = EnumStillQuality.parse(availableStillQualityArray[i]);
        }
    }
}
