/*
 * Holds the current exposure mode and the exposure modes available. They are built from camera
 * strings with EnumExposureMode.parse or supplied as enum values.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;

public final class ExposureMode {
    public final EnumExposureMode[] mAvailableExposureMode;
    public final EnumExposureMode mCurrentExposureMode;

    public ExposureMode(String current, String[] available) {
        this.mCurrentExposureMode = EnumExposureMode.parse(current);
        // The output array matches the input's length and order; each string is parsed separately,
        // and an empty input gives an empty array.
        this.mAvailableExposureMode = new EnumExposureMode[available.length];
        for (int i = 0; i < available.length; i++) {
            this.mAvailableExposureMode[i] = EnumExposureMode.parse(available[i]);
        }
    }

    public ExposureMode(EnumExposureMode current, EnumExposureMode[] available) {
        this.mCurrentExposureMode = current;
        this.mAvailableExposureMode = available;
    }
}
