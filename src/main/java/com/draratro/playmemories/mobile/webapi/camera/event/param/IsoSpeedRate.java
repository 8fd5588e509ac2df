/*
 * Holds the ISO speed and the speeds the camera allows as ArbitraryString wrappers, with no fixed
 * list of values. It is built from the raw strings of an event or from wrappers already made.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

public final class IsoSpeedRate {
    public final ArbitraryString[] mAvailableIsoSpeedRate;
    public final ArbitraryString mCurrentIsoSpeedRate;

    public IsoSpeedRate(final String currentIsoSpeedRate, final String[] availableIsoSpeedRate) {
        this.mCurrentIsoSpeedRate = ArbitraryString.create(currentIsoSpeedRate);
        this.mAvailableIsoSpeedRate = new ArbitraryString[availableIsoSpeedRate.length];
        for (int i = 0; i < availableIsoSpeedRate.length; i++) {
            this.mAvailableIsoSpeedRate[i] = ArbitraryString.create(availableIsoSpeedRate[i]);
        }
    }

    /**
     * Stores the given array itself, so later changes by the caller show here.
     */
    public IsoSpeedRate(final ArbitraryString currentIsoSpeedRate, final ArbitraryString[] availableIsoSpeedRate) {
        this.mCurrentIsoSpeedRate = currentIsoSpeedRate;
        this.mAvailableIsoSpeedRate = availableIsoSpeedRate;
    }
}
